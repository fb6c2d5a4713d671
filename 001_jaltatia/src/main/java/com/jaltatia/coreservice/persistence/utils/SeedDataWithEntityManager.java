/*
 * Loads a seed-data XML file into the database through a named JPA persistence unit, from the
 * command line. main checks its arguments, may read a file of class names, then opens an
 * EntityManager and hands its underlying Hibernate session to SeedData with insertion on and
 * removal off. Tables are not created on this path, so the schema must already exist.
 */
package com.jaltatia.coreservice.persistence.utils;

import com.jaltatia.common.logging.client.Logger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.hibernate.Session;

public class SeedDataWithEntityManager {
    private static Logger log = Logger.getLogger(SeedDataWithEntityManager.class);
    
    public static void main(String[] args) {
	String seeddataFile = "";
	Set<String> extraClasses = null;
	// Fewer than two arguments ends the process with status -1 before anything is opened.
	if( args.length < 2 ) {
	    log.error("Required arguments are the persistence entity and the full path " +
		    "including name of seed data file.");
	    System.exit(-1);
	} else {
	    log.info("Using persistence entity " + args[0]);
	    log.info("Loading seed data file [" + args[1] + "]");
	    seeddataFile = args[1];
	}
	// The class-list file is read only when exactly three arguments are given; a missing or
	// unreadable file stops the run before any connection is made.
	if( args.length == 3 ) {
	    try {
		    extraClasses = getExtraSeedableClasses(args[2]);
		}
	    catch(FileNotFoundException fe) {
		System.err.println("File " + args[2] + " not found.  No seeding was done");
		return;
	    }
	    catch(IOException ie) {
	    	System.err.println("IO error " + ie + " while processing file " + args[2] 
	    	                        + " No seeding was done.");
	    	return;
	    }
	}
	EntityManagerFactory emf = Persistence.createEntityManagerFactory(args[0]);
	EntityManager em = emf.createEntityManager();
	SeedData seeder = new SeedData();
	try {
	    // only load data, tables are not created this way
	    seeder.seedData(seeddataFile, (Session) em.getDelegate(), null,  true, extraClasses, null);
	} catch (Exception e) {
	    log.error(e);
	    System.exit(-1);
	    return;
	} finally {
	    em.close();
	    emf.close();
	}
    }
    
    /**
     * One set entry per line read, with repeated lines collapsed and no trimming; an empty file
     * yields an empty set.
     */
    public static Set<String> getExtraSeedableClasses(String fileName) 
	throws FileNotFoundException,IOException {
	HashSet<String> classes = new HashSet<String>();
	BufferedReader reader = null;
	try {
	    reader = new BufferedReader(new FileReader(fileName));
	    String className = reader.readLine();
	    while(className != null) {
		classes.add(className);
		className = reader.readLine();
	    }
	}
	catch(IOException e) {
	    throw e;
	}
	finally {
	    try {
		if(reader != null) {
		     reader.close();
		}
	    }
	    catch(IOException e) {
	    	log.error("Unable to close resource : " + fileName , e);
	    }
	}
	return classes;
    }
}
