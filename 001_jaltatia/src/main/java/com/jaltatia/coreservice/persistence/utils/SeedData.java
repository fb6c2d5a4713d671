package com.jaltatia.coreservice.persistence.utils;

import com.jaltatia.common.logging.client.Logger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Utility class to seed the application with data.
 * <p>
 * The data is coded in an XML file, by default seed-data.xml.
 *
 */
public class SeedData
{
   public static final String TABLE_ELEMENT = "table";
   public static final String ROW_ELEMENT = "row";
   public static final String KEYS_ELEMENT = "keys";
   public static final String KEY_ELEMENT = "key";
   public static final String REFERENCE_ATTRIBUTE = "ref";
   public static final String DB_REFERENCE_ATTRIBUTE = "dbref";
   public static final String VALUE_ATTRIBUTE = "value";
   public static final String CLASS_ATTRIBUTE = "class";
   public static final String ID_ATTRIBUTE = "id";
   public static final String ID_FIELD_NAME = "id";
   /** Flags to indicate the status of a row in the database
     */
    enum rowState {
	EXISTS,
	NONE,
	DELETED
    }

   /**
    * Static, so references are shared by all instances and survive between calls in the same JVM.
    * A later store under the same id replaces the earlier object.
    */
   private static Map<String, Object>  references = new Hashtable<String, Object>();
   private static Logger sLogger = Logger.getLogger(SeedData.class);
   private Session session;

   /* List contains combination of id and corresponding class name 
    * which will be reported back to the client where this function is called.
    */
   private List<String> seededDataIds = new ArrayList<String>();
 
   /**
    * Loads seed objects into the hibernate DB
    * 
    * @param xmlFilePath Path of the seed-data file
    * @param suppliedSession Hibernate session to use, if null, one will be created
    * @param props hibernate properties to use in creating the db schema, if suppliedSession is not provided
    * @param insertSeedData true means insert the seed data into the database
    * @param seedableClasses names of additional seedable classes; not used by this method
    * @param loader The class loader to use for the table classes. If null the default class loading is used.
    * @return list of IDs and class names of the data seeded.
    * @throws JDOMException if seed data file is null, unreadable, or in bad format
    * @throws IOException
    * @throws IllegalAccessException if an error occurs accessing a field in an object
    */
   public List<String> seedData(String xmlFilePath, Session suppliedSession, Properties props, boolean insertSeedData,
                                Set<String> seedableClasses, ClassLoader loader) throws JDOMException, IOException,
                                                                    IllegalAccessException, Exception
   {
	   return seedData(xmlFilePath, suppliedSession, props, insertSeedData, false, loader);
   }

   /**
    * Inserts or removes seed data in database depending on the flags.
    * 
    * @param xmlFilePath Path of the seed-data file
    * @param suppliedSession Hibernate session to use, if null, one will be created
    * @param props hibernate properties to use in creating the db schema, if suppliedSession is not provided
    * @param insertSeedData true means insert the seed data into the database, false do not
    * @param removeSeedData true removes the seed data from the database, false do not
    * @param loader The class loader to use for the table classes. If null the default class loading is used.
    * @return list of IDs and class names of the data seeded.
    * @throws JDOMException if seed data file is null, unreadable, or in bad format
    * @throws IOException
    * @throws IllegalAccessException if an error occurs accessing a field in an object
    */
   public List<String> seedData(String xmlFilePath,
                                Session suppliedSession, 
                                Properties props, 
                                boolean insertSeedData,
                                boolean removeSeedData, ClassLoader loader) throws JDOMException,
                                                                    IOException,
                                                                    IllegalAccessException, Exception
   {
       // Insert wins when both flags are set.
       if(insertSeedData && removeSeedData){
           removeSeedData = false; //It is invalid to remove and insert data at the same time
       }
       // Reset on every call so the returned list holds only this call's rows.
       seededDataIds = new ArrayList<String>();
      boolean ignoreSession = false;
      Transaction tx = null;
      List<Object> objectsToDelete = new ArrayList<Object>();
      
      if (suppliedSession == null) {
          
      // create the database with the hibernate schema
      SessionFactory sessionFactory = HibernateUtils.getSessionFactory(props);
      this.session = sessionFactory.openSession();
      }
      else {
	  // A supplied session belongs to the caller and is not closed in the finally block.
	  ignoreSession = true;
	  this.session = suppliedSession;
      }
      
      try
      {
         // if insert or remove, do a bunch of work
         if (insertSeedData || removeSeedData) {
            int countOfUpdatedData = 0;
            // parse the xml
            SAXBuilder builder = new SAXBuilder();
            Document doc = builder.build(xmlFilePath);
            
            // open a transaction
            tx = session.beginTransaction();
            
            // iterate through the xml table elements
            List<Element> tables = doc.getRootElement().getChildren(TABLE_ELEMENT);
            for (Element table: tables)
            {
               String clazz = table.getAttributeValue(CLASS_ATTRIBUTE);
               sLogger.info("Processing table: " + clazz);

               // iterate through the row elements
               List<Element> rows = table.getChildren(ROW_ELEMENT);
               for (Element row: rows)
               {
                  // create the row
                  Class tableClass = null;
                  if (loader == null) {
                       // The class is resolved again for each row. newInstance needs an accessible
                       // no-argument constructor.
                       tableClass = Class.forName(clazz);
                  }
                  else {
                	  tableClass = Class.forName(clazz, true, loader);
                  }
                  Object rowInstance = tableClass.newInstance();

                  // iterate through the field elements and set the row fields
                  List<Element> fields = row.getChildren();
                  for ( Element field: fields) {
                     String refId = null;
                     if (field.getAttribute(REFERENCE_ATTRIBUTE) != null) {
                	refId = field.getAttribute(REFERENCE_ATTRIBUTE).getValue();
                     }
                     String dbref = null;
                     if (field.getAttribute(DB_REFERENCE_ATTRIBUTE) != null) {
                	 dbref = field.getAttribute(DB_REFERENCE_ATTRIBUTE).getValue();
                     }
                     // A field takes its value from an earlier row (ref) or an existing database
                     // row (dbref), never both.
                     if (dbref != null && refId != null) {
                    	 sLogger.error("XML error: dbref and ref cannot coexist");
                         throw new JDOMException("XML error: dbref and ref cannot coexist");
                     }
                     // set the field (possibly drilling into the object)
                     setFieldValue(rowInstance, field, refId, dbref);
                  }

                  // retrieve the keys for the given table
                  List<Element> keys = table.getChildren(KEYS_ELEMENT);

                  String refId = null;
                  if (row.getAttribute(ID_ATTRIBUTE) != null) {
                	    refId = row.getAttribute(ID_ATTRIBUTE).getValue();
                  }
                  // lookup the row state based on the value of the object and the keys in the xml
                  RowStateWrapper wrapper = getRowState(rowInstance, keys, refId);
                  if (insertSeedData) { // inserting seed data
                      if (wrapper.getState() == rowState.NONE) { // row doesn't exist
                          sLogger.info("Saving object to database: " + rowInstance.getClass().getName());
                          Object generatedId = session.save(rowInstance);
                          addSeededDataList(generatedId, rowInstance.getClass().getName()); //Add row ID and class name to the list
                          
                          //Reset the ID in the object to be the generated ID so that we can reference it
                          Field idField = getEntityField(rowInstance, ID_FIELD_NAME);
                          if(idField!=null) {
        	              // The generated id is written back so that later rows which ref this
        	              // instance carry a persisted id when they are saved.
        	              idField.setAccessible(true);
                	      idField.set(rowInstance, generatedId);
                          }
                          if (refId != null) {
                        	storeReference(refId, rowInstance);
                          }

                          if (sLogger.isFineEnabled()) {
                              printGettersOfObject(rowInstance);
                          }
                          // Counts rows saved, merged or queued for deletion; used only for the
                          // log line.
                          countOfUpdatedData++;
                      }
                      else if (wrapper.getState() == rowState.EXISTS) { // row exists
                          Object existingRow = wrapper.getRecord();
                          Object existingRowId = "";
                          Field idField = getEntityField(rowInstance, ID_FIELD_NAME);
                          if(idField!=null) {
                              idField.setAccessible(true);
                              // When the entity has no id field, existingRowId stays "" and that
                              // is what gets reported.
                              existingRowId = idField.get(existingRow);
                              idField.set(rowInstance, existingRowId);
                          }
                          //Set the version on the object to be overwritten otherwise merge will not work
                      try { //VERSION field maybe does not exist
                       // A missing version field makes getEntityField return null, and the
                       // resulting exception goes to the catch below, which only logs it.
                       Field versionField = getEntityField(rowInstance, "version");
                       versionField.setAccessible(true);
                       versionField.set(rowInstance, versionField.get(existingRow));
                      }
                      catch (Exception e) {
                    	  sLogger.warn("Ignoring error while setting version field: "+e.getLocalizedMessage(), e);
                      }
                          sLogger.info("Merging object:" + rowInstance.getClass().getName() + " to database. Rowid: " + existingRowId);
                          session.merge(rowInstance); //This object was saved to the database previously so we do a merge instead of save
                          addSeededDataList(existingRowId, rowInstance.getClass().getName());  //Add row ID and class name to the list
                          
                          // Replaces the entry getRowState stored under this id with the new
                          // instance, whose id was just copied from the existing row. A null refId
                          // is ignored by storeReference.
                          storeReference(refId, rowInstance);

                          if (sLogger.isFineEnabled()) {
                              printGettersOfObject(rowInstance);
                          }
                          countOfUpdatedData++;
                      }
                  } else {   // remove the seed data
                      if (removeSeedData && wrapper.getState() == rowState.EXISTS) { // delete existing rows
                          Object existingRow = wrapper.getRecord();
                          // Deletion waits until all rows are read so the order can be reversed
                          // below.
                          objectsToDelete.add(existingRow);
                          countOfUpdatedData++;
                      }
                  }
               }
            }
            
            if (removeSeedData) { // if removing seed data then spin through and delete
                // Rows are deleted in reverse document order. A ref can only name a row stored
                // earlier, so rows that point at others come later in the file and are deleted
                // before the rows they point at.
                Collections.reverse(objectsToDelete);
                for (Object o: objectsToDelete) {
                    if (sLogger.isInfoEnabled()) {
                        sLogger.info("Removing object from database: " + o.getClass().getName());
                    }
                    session.delete(o);
                }
            }
            
            //Commit all changes in one transaction
            tx.commit();
            sLogger.info("SUCCESS: Completed seeding of data - number of objects saved/deleted: " + countOfUpdatedData);
         }
         sLogger.info("SUCCESS: Script completed!");
         	 
      } /* try */
      catch (JDOMException e)
      {
         sLogger.error(xmlFilePath + " is not valid. " + e.getMessage());
         if (tx != null) {
             tx.rollback();
         }
         throw e;
      }
      catch (IOException e)
      {
         sLogger.error("Could not access seed data file at path [" + xmlFilePath + "]");
         sLogger.error(" because " + e.getMessage());
         throw e;
      }
      catch (IllegalAccessException e)
      {
         sLogger.error("FAILURE: " + e.getMessage());
         tx.rollback();
         throw e;
      }
      catch (Exception e)
      {
         sLogger.error("FAILURE: " + e.getMessage() + " - Database transactions are being rolled back!");
         e.printStackTrace();
         tx.rollback();
         throw e;
      }
      finally {
          // Only a session opened by this method is closed here.
          if (!ignoreSession) {
              session.close();
          }
      }
	  // Entries alternate id then class name, for example [id1, ClassA, id2, ClassB]. Deleted rows
	  // are not reported.
	  return seededDataIds;
   }

   
   /**
    * Sets the given field of the given row instance with the field value from the xml file.
    * 
    * @param rowInstance An instance of an object representing a database table row
    * @param field An XML element named after the field and containing the field value, for example:
    *            &lt;shortCode&gt;CUST_BY_PHONE&lt;/shortCode&gt;
    * @param refId value of the ref attrbute from the field node
    * @param dbref value of the dbref attribute from the field node
    * @return the row instance
    */
   private Object setFieldValue(Object rowInstance, Element field, String refId, String dbref) throws Exception 
   {
       // get the field's name and value
       String fieldName  = field.getName();
       String fieldValue = field.getValue();
       sLogger.fine("fieldName=" + fieldName + ", fieldValue=" + fieldValue);
       
       //check to see if we are drilling into an embedded object
       String subFieldName = null;
       
       // A name such as address..city sets city inside the object held by address. The split is
       // limited to two parts, so a..b..c gives the field a and the sub field name b..c.
       if (fieldName.indexOf("..") != -1) {
	  String fieldNameParts[] = fieldName.split("\\.\\.", 2);
	  fieldName = fieldNameParts[0];
	  subFieldName = fieldNameParts[1];
       }
       // get the field for the given field name
       Field setter = getEntityField(rowInstance, fieldName);
       setter.setAccessible(true); // make accessible in case of private field
     if (sLogger.isFineEnabled()) {
       sLogger.fine("setter type = " + setter.getType().getName() + " for field " + fieldName);
     }       
       // set the value
       if (doesImplement(setter.getType(), Collection.class)) {
    	   Collection collection = (Collection)setter.get(rowInstance);
	   if (collection == null) {
	       // a field typed as an interface gets a HashSet for a Set, else an ArrayList
	       collection = setter.getType().isInterface()
	               ? (Set.class.isAssignableFrom(setter.getType()) ? new HashSet() : new ArrayList())
	               : (Collection)setter.getType().newInstance();
	       setter.set(rowInstance, collection);
	   }
	   if (refId != null) {
	       collection.add(lookupReference(refId));
	   }
	   else if(dbref != null) {
        	collection.add(lookupDBReference(field, session));
	   }
	   else {
	       collection.add(fieldValue);
	   }
       }
       else if (setter.getType() == Date.class) {
	   // An empty element stands for the current time.
	   if (fieldValue.length() <= 0) {
	       setter.set(rowInstance, new Date());
	   }
	   else {
	       // Expects two-digit month, day and year separated by slashes. SimpleDateFormat places a
	       // two-digit year in the window from 80 years before to 20 years after now.
	       Date date = new SimpleDateFormat("MM/dd/yy").parse(fieldValue);
	       setter.set(rowInstance, date);
	   }
       }
       else if (setter.getType() == Timestamp.class) {
           if (fieldValue.length() <= 0) {
               setter.set(rowInstance, new Timestamp(System.currentTimeMillis()));
           }
           else {
               try { // try parsing against JDBC format yyyy-mm-dd hh:mm:ss
                   setter.set(rowInstance, Timestamp.valueOf(fieldValue));
               } catch (IllegalArgumentException e) {
                   // try parsing against ISO format yyyy-mm-ddThh:mm:ss
                   XMLGregorianCalendar xmlGregorianCalendar =
                       DatatypeFactory.newInstance().newXMLGregorianCalendar(fieldValue);
                   Timestamp timestamp = new Timestamp(xmlGregorianCalendar.toGregorianCalendar().getTimeInMillis());
                   setter.set(rowInstance, timestamp);
               }
           }
       }
	   else if (setter.getType() == int.class) {
	       // An empty or non-numeric value throws NumberFormatException, which reaches seedData
	       // and rolls back the whole run.
	       setter.setInt(rowInstance, Integer.valueOf(fieldValue).intValue());
	   }
	   else if (setter.getType() == Integer.class) {
	       setter.set(rowInstance, Integer.valueOf(fieldValue));
	   }
	   else if (setter.getType() == Boolean.class) {
	       // Boolean.valueOf is true only for "true" in any case. Every other text, empty
	       // included, gives false.
	       setter.set(rowInstance, Boolean.valueOf(fieldValue));
	   }
	   else if (setter.getType() == short.class) {
	       setter.setShort(rowInstance, Short.valueOf(fieldValue).shortValue());
	   }
	   else if (setter.getType() == boolean.class) {
	       setter.setBoolean(rowInstance, Boolean.valueOf(fieldValue));
	   }
	   else if (setter.getType() == long.class) {
	       setter.setLong(rowInstance, Long.valueOf(fieldValue));
	   }
	   else if (setter.getType() == Long.class) {
	       setter.set(rowInstance, Long.valueOf(fieldValue));
	   }
	   else if (setter.getType().isEnum()) {
	       Class enumClass = setter.getType();
	       try {
	           // A numeric value is an ordinal, where 0 selects the first constant. A non-numeric
	           // value, or a number outside the range of constants, falls through to the name
	           // lookup, which then needs the exact constant name.
	           int value = Integer.valueOf(fieldValue).intValue();
	           Method valueMethod = (setter.getType()).getMethod("values");
    	       setter.set(rowInstance, ((Object[])valueMethod.invoke(enumClass))[value]); // the value may be an ordinal; otherwise it is taken as the constant name
	       } catch (Exception e) {
	           Method valueOfMethod = (setter.getType()).getMethod("valueOf", String.class);
	           setter.set(rowInstance, valueOfMethod.invoke(enumClass, fieldValue));
	       }
       }
       else if (refId != null) {
	   setter.set(rowInstance, lookupReference(refId));
       }
       else if(dbref != null) {
        	setter.set(rowInstance, lookupDBReference(field, session));
       }
       else {
	   /* A subFieldName value means the field holds an embedded object,
	    * which is created with its no-argument constructor if it is not set yet.
	    */
	   if (subFieldName != null) {
	       Object obj = setter.get(rowInstance);
	       if (obj == null) {
		   obj = setter.getType().newInstance();
		   setter.set(rowInstance, obj);
	       }
	       setter = getEntityField(obj, subFieldName);
	       if (sLogger.isFineEnabled()) {
	    	 sLogger.fine("setter type = " + setter.getType().getName() + " for field " + fieldName + "." + subFieldName);
	       }
	       setter.setAccessible(true);
	       // Only long and Long sub fields are converted; any other sub field receives the raw
	       // text.
	       if (setter.getType() == long.class) {
	    	setter.setLong(obj, Long.valueOf(fieldValue));
	       }
	       else if (setter.getType() == Long.class) {
	           setter.set(obj, Long.valueOf(fieldValue));
	       }
	       else {
	    	   setter.set(obj, fieldValue);
	       }
	   }
	   else {
	       // Fields of any other type receive the raw element text, so their type must accept a
	       // String.
	       setter.set(rowInstance, fieldValue);
	   }
       }

       return rowInstance;
   }
   
   /**
    * Returns the field with the given name, searching the class of rowInstance and its superclasses
    * 
    * @param rowInstance An instance of an object representing a database table row
    * @param fieldName The field name to look for in the provided object
    * @return a reference to the field with the supplied field name, or null if none is found
    *            
    */
   private Field getEntityField(Object rowInstance, String fieldName) 
   {
	Class rowClass = rowInstance.getClass();
	Field field = null;
        // The first class up the hierarchy that declares the name wins, so a subclass field hides
        // one of the same name in a superclass.
        while (rowClass != null) {
	   try{
	       field = rowClass.getDeclaredField(fieldName);
	   }
           catch (NoSuchFieldException e){
		   rowClass = rowClass.getSuperclass();
	   }
           if (field != null) {
	        rowClass = null;
	   }
	}

        if(field == null)
            sLogger.warn("Field '" + fieldName + "' not found in class " + rowInstance.getClass());

	return field;
   }

   /**
    * True when clazz2 is clazz itself or one of its superclasses. Interfaces are not considered.
    */
   public boolean isSubclass(Class clazz, Class clazz2) {
       while (clazz != null) {
	   if (clazz == clazz2) {
	       return true;
	   }
	   else {
	       clazz = clazz.getSuperclass();
	   }
       }
       return false;
   }

   
   /**
    * Checks only the interfaces clazz itself declares. Interfaces inherited from superclasses or
    * superinterfaces are not searched.
    */
   public boolean doesImplement(Class clazz, Class clazz2) {
       Class [] interfaces = clazz.getInterfaces();
       for (Class interfaze : interfaces) {
	   if (interfaze == clazz2) {
	       return true;
	   }
       }
       return false;
   }

   /**
    * Searches for a reference to a record that has already been stored
    * 
    * @param refId The reference id to look up the previously stored row 
    * @return a reference to the previously stored row
    *            
    */
   private Object lookupReference(String refId)throws ReferenceLookupException {
	sLogger.fine("Looking up reference to: " + refId);
	// A ref resolves only to a row stored earlier in the document or by an earlier call in this
	// JVM.
	Object  refObject = references.get(refId);
        if (refObject != null) {
        	return refObject;
	}
	else {
	 throw new ReferenceLookupException("Could not find reference to object: "+refId+". Verfiy your seed data xml document doesn't refer to an invalid reference id.");
	}
   }
   
   /**
    * Looks up a row already persisted in the database by the keys and values given in the element
    * 
    * @param elt The element whose class, dbref and value attributes identify the persisted row
    * @param session hibernate session
    * @return the persisted row
    *            
    */
   private Object lookupDBReference(Element elt, Session session) throws ReferenceLookupException, JDOMException {
       sLogger.info("Looking up DB reference");
       String delimiter = ",";
       String className = elt.getAttribute(CLASS_ATTRIBUTE).getValue();
       String key = elt.getAttribute(DB_REFERENCE_ATTRIBUTE).getValue();
       // dbref and value are comma-separated lists paired by position: dbref="code,type" with
       // value="A,B" matches code = A and type = B. StringTokenizer drops empty entries, so "A,,B"
       // counts as two values.
       StringTokenizer keyTokens = new StringTokenizer(key, delimiter);
       String value = elt.getAttribute(VALUE_ATTRIBUTE).getValue();
       StringTokenizer valueTokens = new StringTokenizer(value, delimiter);
       
       if(keyTokens.countTokens() != valueTokens.countTokens()) {
    	   sLogger.error("dbref and value columns must have the same number of elements");
    	   throw new JDOMException("dbref and value columns must have the same number of elements");
       }
       
       Criteria crit = session.createCriteria(className);
       while(keyTokens.hasMoreTokens()) {
        	// Values are passed as strings, so each key property must compare equal to its text.
        	crit.add(Restrictions.eq(keyTokens.nextToken(), valueTokens.nextToken()));
       }

       sLogger.fine("Looking up DB row in class " + className + ". Keys: " + key + ". Values: " + value);
       // uniqueResult throws if more than one row matches, so the keys must identify a single row.
       Object obj = crit.uniqueResult();
       if(obj == null) {
            sLogger.error("Cannot find DB row in class " + className + ". Keys: " + key + ". Values: " + value);
    	   throw new ReferenceLookupException("Cannot find DB row");
       }
       return obj;
   }
   
   
   @SuppressWarnings("serial")
   private class ReferenceLookupException extends Exception {
        ReferenceLookupException(String msg) {
         super(msg);
        }
    }

   /**
    * Stores the reference to an object in a table so it can be retrieved for later use
    * 
    * @param refId reference id to store the row under
    * @param refObject reference to the row that's being stored
    * 
    */
   private void storeReference(String refId, Object refObject) {
       if (refId != null) {
        references.put(refId, refObject);
        if(sLogger.isFineEnabled()) {
        	sLogger.fine("Stored reference to:"+refId +" of Type: "+refObject.getClass().getName());
        }
       }
   }

   /**
    * Used for debugging, will print out a list of all gets that are available on this
    * object
    * 
    * @param rowInstance object
    */
   private void printGettersOfObject(Object rowInstance) 
   {   
       try {
        if(sLogger.isFineEnabled()) {
             sLogger.fine("Object: "+rowInstance.getClass().getName());
        }
        // getMethods includes inherited public methods such as getClass. The first getter that
        // throws stops the listing without any log entry.
        Method[] methods = rowInstance.getClass().getMethods();    		    
        for (Method method : methods) {
        	if(method.getName().startsWith("get") && method.getParameterTypes().length == 0 && Modifier.isPublic(method.getModifiers())) {
        	    Object result = method.invoke(rowInstance);
        	    if(sLogger.isFineEnabled()) {
        	        sLogger.fine("Invoked method: "+method.getName()+" result: "+result);
        	    }
                
    		}
    	}
       }catch (IllegalAccessException iae){
           //We expect that an exception may occur when getting field values.
    	   // Do nothing do prevent logs from filling up
       }
    catch (InvocationTargetException ite) {
        //We expect that an exception may occur when getting field values.
        // Do nothing do prevent logs from filling up
    }
       
   }
   
        
   /**
    * Checks to make sure the a row with the key values in the xml's keys section
    * doesnt already exist
    *
    * @param rowInstance instance of the new row to be added to the databases
    * @param keysElem xml element looking up the row which store a keys elem
    *				  from xml
    * @param rowId     id assigned to the row from xml, if it exist
    *
    * @return rowState containing either a status inidcating if the row 
    *         exists or not or it contains the actual row
    *
    */
   private RowStateWrapper getRowState(Object rowInstance, List<Element> keysElem, String rowId) throws Exception 
   {
       // The state stays NONE unless a matching row is found.
       RowStateWrapper wrapper = new RowStateWrapper();
       //first check to see if this row exists or not
       if(!keysElem.isEmpty()) {
           try {
    	       String whereClause = " e where ";
		
    	       //iterate through the keys of the row
    	       List<Element> keys = keysElem.get(0).getChildren(KEY_ELEMENT);
	       for(int i=0; i < keys.size(); i++){
                    Element keyElement = keys.get(i);
                    String keyField = keyElement.getValue();
                    String val = "";
                    //if the key is a ref key- create the query to dig in one level down in the ref
                    if(keyField.indexOf(".id") > 0 && keyField.indexOf("..") == -1) {
                        sLogger.fine("Processing a key that is a ref: "+keyField);
                        String[] tmp = keyField.split("\\.");
                        if(tmp.length != 2) {
                            sLogger.error("key value "+keyField + " is invalid. It has to be of the form xxx.id");
                            throw new Exception("key value "+keyField + " is invalid. It has to be of the form xxx.id");
                        }
                        
                        String refField = tmp[0];
                        Field aField = getEntityField(rowInstance, refField);
                        aField.setAccessible(true); // make accessible in case of private field
                        Object refInstance = aField.get(rowInstance);
                        Field idField = getEntityField(refInstance, "id");
                        idField.setAccessible(true);
                        val = idField.get(refInstance).toString();
                    }
                    else if (keyField.indexOf("..") != -1) {
                        sLogger.fine("Processing a composite embedded key: "+keyField);
                        String fieldNameParts[] = keyField.split("\\.\\.", 2);
                        String embeddedKeyField = fieldNameParts[0];
                        String subKeyField = fieldNameParts[1];
                        Field aField = getEntityField(rowInstance, embeddedKeyField);
                        aField.setAccessible(true);
                        Object embeddedKey = aField.get(rowInstance);
                        aField = getEntityField(embeddedKey, subKeyField);
                        aField.setAccessible(true);
                        val = aField.get(embeddedKey).toString();
                        // now, we have to fix our where clause to make sure it
                        // won't have the '..' in there.
                        keyField = keyField.replace("..", ".");
                    }
                    else {
                        Field aField = getEntityField(rowInstance, keyField);
                        aField.setAccessible(true); // make accessible in case of private field
                        // Key values are compared through toString, so a null key field fails here
                        // and the row cannot be checked.
                        val = aField.get(rowInstance).toString();
                    }

                    // escape single quotes inside the quoted literal
                    if(i==0) {
                        // With keys code and type holding A and O'B this builds " e where e.code =
                        // 'A' and e.type = 'O''B'". Doubling the quote keeps it inside the
                        // literal.
                        whereClause += ("e."+keyField+" = '"+val.replace("'", "''")+"'");
                    }
                    else {
                        whereClause += (" and e."+keyField+" = '"+val.replace("'", "''")+"'");
                    }				
                  }
		
                    String selectQuery = "from "+rowInstance.getClass().getName();
                    // Gives "from <class name> e where ...", which selects the entity.
                    // uniqueResult throws if more than one row matches the keys.
                    String query = selectQuery + whereClause;
                    sLogger.fine("Query for existing record: "+query);
                    Query q = session.createQuery(query);
                    Object record = q.uniqueResult();

		
                    // && binds tighter than ||, so this reads (non-null and not a Long) or (a Long
                    // greater than zero). A Long is taken as a count; any other non-null result is
                    // the matching entity itself.
                    if(record != null && !(record instanceof Long) || 
                    (record instanceof Long && ((Long)record).intValue() > 0)) {
                        if(sLogger.isInfoEnabled()) {
                            sLogger.info("Exists Already: "+rowInstance.getClass().getName()+": "+
                                         whereClause);
                        }
                        // Registers the existing row under the row's id attribute so later ref
                        // attributes resolve to it even when this row is not saved again; the
                        // remove path and merged rows rely on this.
                        storeReference(rowId, record);
                        wrapper.setState(rowState.EXISTS);  
                        wrapper.setRecord(record);
                        return wrapper;
                    }

                }
                catch(Exception e) {
                    // Every failure while building or running the lookup, including a missing
                    // field, is rethrown under this message with the cause attached.
                    throw new Exception("Unable to create query to determine if row already exists: "+e.getMessage(), e);
                }

       		
            }
	
          wrapper.setState(rowState.NONE);
          return wrapper;
    }
   
    /**
     * One call adds two entries: the id's text, then the class name.
     */
    private void addSeededDataList(Object id, String className) {
        seededDataIds.add(id.toString());
        seededDataIds.add(className);
    }

   /**
    * Runs a main from the command line to seed data
    * 
    * @param args arguments passed from command line
    *			 -createTables - create tables
    *			 -updateTables - updates schema with any new attributes
    *			 -seedData [optional arg of location of seed data, seed-data.xml default] 
    *			 -removeSeedData [optional arg of location of seed data, seed-data.xml default] - removes the seed data
    *
    */
   public static void main(String[] args)
   {
      SeedData seedDataInstance = new SeedData();
      boolean insertSeedData = false;
      boolean removeSeedData = false;
      Properties props = new Properties();
      String xmlFilePath = "seed-data.xml"; //by default
      String runLevel = "Performing the following operations: ";
      
      // With no arguments the schema is updated and seed-data.xml is loaded.
      if(args.length == 0) {
       sLogger.info("Performing the default operations: -updateTables -seedData seed-data.xml");
       props.setProperty("hibernate.hbm2ddl.auto", "update");
       insertSeedData = true;
      }
      else {
        // Flags accumulate. When both -createTables and -updateTables appear, the later one sets
        // hbm2ddl.auto.
        for(int i=0; i < args.length; i++ ) {
            if(args[i].equals("-createTables")) {
                props.setProperty("hibernate.hbm2ddl.auto", "create");
                runLevel += " table creation;";
            }
            if(args[i].equals("-updateTables")) {
                props.setProperty("hibernate.hbm2ddl.auto", "update");
                runLevel += " update schema;";
            }
            if(args[i].equals("-seedData")) {
                insertSeedData = true;
                // The next argument is taken as the path unless it is missing, empty or starts
                // with "-". The loop visits it again, but it matches no flag.
                if((i+1) != args.length && !args[i+1].startsWith("-") && !args[i+1].isEmpty()) {
                    xmlFilePath = args[i+1];
                }
                runLevel += " seeding data from location: "+xmlFilePath+";";
            }
            if(args[i].equals("-removeSeedData")) {
                removeSeedData = true;
                if((i+1) != args.length && !args[i+1].startsWith("-") && !args[i+1].isEmpty()) {
                    xmlFilePath = args[i+1];
                }
                runLevel += " remove seed data;";
            }
        }
      }
      sLogger.info(runLevel);
      try {
	 // Insert wins if both seeding flags are given. main returns normally even when seeding fails.
	 seedDataInstance.seedData(xmlFilePath, null, props, insertSeedData, removeSeedData, null);
      }
      catch (JDOMException e)
      {
	  // already logged the specific exception
      }
      catch (IOException e)
      {
	  // already logged the specific exception
      }
      catch (Exception e) {
	  // already logged the specific exception
      }
   }
   
   /**
    * Use this to store row state and associated record.
    */
   private class RowStateWrapper 
   {
	/**
	 * state is null until set; getRowState always sets it before returning.
	 */
	private rowState state;
	private Object record;
	
	public Object getRecord() {
	    return record;
	}
	
	public void setRecord(Object record) {
	    this.record = record;
	}

	public rowState getState() {
	    return state;
	    }
	
	public void setState(rowState state) {
	    this.state = state;
	}
   }

}
