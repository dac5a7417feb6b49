/*
 * Empty class, the second dependency of HandleInvocationsFromAdViewer's constructor.
 */
package com.unity3d.ads.core.domain.events

internal class GetOperativeEventApi
