/*
 * Finds the groups a resource belongs to, given a resource type name and the resource's native id,
 * using JPA queries on the supplied EntityManager. The public method checks both strings, looks up
 * the type by name, then the non-deleted resource of that type and id, and gathers the group from
 * each assignment row for that resource. Bad input or an unknown type throws
 * IllegalArgumentException with a message key. An unknown resource gives an empty list.
 */
package com.jaltatia.panther.gls.utils;

import com.jaltatia.panther.gls.service.entities.Csgroup;
import com.jaltatia.panther.gls.service.entities.Csresource;
import com.jaltatia.panther.gls.service.entities.Csresourcegroupassign;
import com.jaltatia.panther.gls.service.entities.Csresourcetype;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class GLSPersistenceUtil {
	public static List<Csgroup> getGroupMembership(String aType,
			String aNativeId, EntityManager em) throws IllegalArgumentException {

		// An empty string is rejected the same way as null, and each argument has its own message
		// key.
		if (aType == null || aType.equals(""))
			throw new IllegalArgumentException("GLS_NULL_RES_TYPE");

		if (aNativeId == null || aNativeId.equals(""))
			throw new IllegalArgumentException("GLS_NULL_NATIVE_RES_ID");

		

		Csresourcetype resType = GLSPersistenceUtil
				.getResourceTypeGivenName(aType, em);

		if (resType == null) {
			throw new IllegalArgumentException(
					"GLS_INVALID_RES_TYPE");
		}

		Csresource resource = GLSPersistenceUtil.getResourceGivenTypeAndID(
				resType, aNativeId, em);

		// An unknown or deleted resource belongs to no groups
		if (resource == null) {
			return new ArrayList<Csgroup>();
		}

		return GLSPersistenceUtil.getGroupMemberships(resource, em);
	}

	private static Csresourcetype getResourceTypeGivenName(String aType,
			EntityManager em) {
		String queryStr = "SELECT csrestype FROM Csresourcetype csrestype WHERE csrestype.name = ?1";
		Query query = em.createQuery(queryStr);
		query.setParameter(1, aType);

		Csresourcetype csResType = null;
		// Checking the list first avoids NoResultException, but the query runs twice, and
		// getSingleResult throws if two types share the name.
		if (query.getResultList().size() != 0)
			csResType = (Csresourcetype) query.getSingleResult();
		return csResType;
	}

	private static Csresource getResourceGivenTypeAndID(
			Csresourcetype resourcetype, String resourceid, EntityManager em) {
		String queryStr = "SELECT csres FROM Csresource csres WHERE csres.resourcetypeid = ?1 AND csres.nativeid = ?2 AND csres.isdeleted = 0";
		Query query = em.createQuery(queryStr);
		query.setParameter(1, resourcetype).setParameter(2, resourceid);

		List resList = query.getResultList();
		Csresource csresource = null;

		// If several rows match, the first one returned is used, since the query sets no order.
		if (resList.size() > 0)
			csresource = (Csresource) resList.get(0);

		return csresource;
	}

	private static List<Csgroup> getGroupMemberships(Csresource csresource,
			EntityManager em) {
		List<Csgroup> groupList;
		String queryStr = "SELECT cssresgroup FROM Csresourcegroupassign cssresgroup WHERE cssresgroup.resourceid = ?1";
		Query query = em.createQuery(queryStr);
		query.setParameter(1, csresource);

		Csresourcegroupassign csresgroup = null;
		List resList = query.getResultList();
		groupList = new ArrayList<Csgroup>();

		// Each assignment row adds one entry, so duplicate assignments give duplicate groups.
		for (int i = 0; i < resList.size(); i++) {
			csresgroup = (Csresourcegroupassign) resList.get(i);
			groupList.add(csresgroup.getGroupid());
		}
		return groupList;
	}

}
