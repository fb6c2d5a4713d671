/*
 * Stand-in for the maker's logging library, which no registry serves: an event and its parameters.
 * No message catalogue is read: the text is the code followed by the parameters in order.
 */
package com.jaltatia.common.logging.helper;

import java.util.Arrays;

public class EventMsg
{
    private final EventCode code;

    private final Object[] params;

    public EventMsg(EventCode code)
    {
        this(code, new Object[0]);
    }

    public EventMsg(EventCode code, Object[] params)
    {
        this.code = code;
        this.params = params;
    }

    @Override
    public String toString()
    {
        return code + " " + Arrays.toString(params);
    }
}
