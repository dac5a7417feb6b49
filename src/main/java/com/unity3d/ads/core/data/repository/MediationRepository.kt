/*
 * Wraps a MediationDataSource; GetClientInfo depends on it alongside SessionRepository.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.MediationDataSource

internal class MediationRepository(val mediationDataSource: MediationDataSource)
