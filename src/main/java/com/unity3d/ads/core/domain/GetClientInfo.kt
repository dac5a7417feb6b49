/*
 * Holds the session and mediation repositories; GetInitializationRequest takes an instance as its
 * second dependency.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository

internal class GetClientInfo(val sessionRepository: SessionRepository, val mediationRepository: MediationRepository)
