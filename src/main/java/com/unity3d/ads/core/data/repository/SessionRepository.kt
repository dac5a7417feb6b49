package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import hb.t1_2

internal class SessionRepository(
    val gatewayCacheServiceDataSource: ByteStringDataSource,
    val privacyServiceDataSource: ByteStringDataSource,
    val privacyFsmServiceDataSource: ByteStringDataSource,
    val defaultNativeConfiguration: t1_2
)
