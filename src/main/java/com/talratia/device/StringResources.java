package com.talratia.device;

import com.talratia.taz.r;

/**
 * Gives the device helpers the SDK's string table as StringResources.StringTable.
 */
class StringResources extends r {
}
