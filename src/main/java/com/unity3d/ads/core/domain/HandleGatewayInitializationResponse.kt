package com.unity3d.ads.core.domain

import be.o0_2
import com.unity3d.ads.core.data.repository.SessionRepository

internal class HandleGatewayInitializationResponse(
    val triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    val sessionRepository: SessionRepository,
    val initScope: o0_2
)
