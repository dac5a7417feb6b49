/*
 * Pairs the session repository with a Type; ServiceProvider has one builder per Type value.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository

internal class GetRequestPolicy(val sessionRepository: SessionRepository, val type: Type) {
    enum class Type { INIT, AD, OPERATIVE_EVENT, OTHER }
}
