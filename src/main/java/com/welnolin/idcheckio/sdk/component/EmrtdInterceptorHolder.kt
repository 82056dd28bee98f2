/*
 * Holder whose emrtdSetup field CIS's init has the component inject.
 */
package com.welnolin.idcheckio.sdk.component

import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup
import javax.inject.Inject

class EmrtdInterceptorHolder {
    @Inject lateinit var emrtdSetup: IEmrtdSetup
}
