/*
 * Stand-in for the maker's logging library, which no registry serves: an event's code in its name space.
 * Only the members that this project calls are here.
 */
package com.jaltatia.common.logging.helper;

public class EventCode
{
    private final String code;

    private final String nameSpace;

    public EventCode(String code, String nameSpace)
    {
        this.code = code;
        this.nameSpace = nameSpace;
    }

    @Override
    public String toString()
    {
        return code;
    }
}
