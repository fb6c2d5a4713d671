package com.jaltatia.coreservice.persistence.multitenancy;

/**
 * Lists the three default organization tiers, each paired with a depth from 1 to 3 and a display
 * name. Its setters change the shared constant itself, so a change is seen by every user of that
 * constant in the JVM.
 */
public enum DefaultOrganizationLevel {

    SITE(1,"Site"),
    DEPARTMENT(2,"Department"),
    TEAM(3,"Team");


    private int orgLevel;
    private String orgLevelName;

    private DefaultOrganizationLevel(int level,
                                     String orgLevelName) {
        this.orgLevel = level;
        this.orgLevelName = orgLevelName;

    }

    public int getOrgLevel() {
        return orgLevel;
    }

    public String getOrgLevelName() {
        return orgLevelName;
    }

    public void setOrgLevel(int orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setOrgLevelName(String orgLevelName) {
        this.orgLevelName = orgLevelName;
    }
}
