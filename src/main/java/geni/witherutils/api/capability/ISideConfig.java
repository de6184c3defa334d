/*
 * Interface for reading, setting and cycling an IOMode.
 */
package geni.witherutils.api.capability;

import geni.witherutils.api.io.IOMode;

public interface ISideConfig
{
    IOMode getMode();

    void setMode(IOMode mode);

    void cycleMode();
}
