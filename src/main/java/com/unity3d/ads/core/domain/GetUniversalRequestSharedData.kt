/*
 * Holds the timestamp source and the session, device-info and developer-consent repositories;
 * GetUniversalRequestForPayLoad wraps one instance, and ServiceProvider passes the four in
 * constructor order.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

internal class GetUniversalRequestSharedData(
    val getSharedDataTimestamps: GetSharedDataTimestamps,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val developerConsentRepository: DeveloperConsentRepository
)
