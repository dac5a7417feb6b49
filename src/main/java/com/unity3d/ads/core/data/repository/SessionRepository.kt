/*
 * Holds three ByteStringDataSource values of one type plus a default NativeConfiguration; because
 * the three share a type, only their position keeps them apart.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import hb.NativeConfiguration

internal class SessionRepository(
    val gatewayCacheServiceDataSource: ByteStringDataSource,
    val privacyServiceDataSource: ByteStringDataSource,
    val privacyFsmServiceDataSource: ByteStringDataSource,
    val defaultNativeConfiguration: NativeConfiguration
)
