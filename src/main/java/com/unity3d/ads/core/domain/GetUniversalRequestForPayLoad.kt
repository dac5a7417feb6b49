/*
 * Holds only a GetUniversalRequestSharedData; GetInitializationRequest takes it first.
 */
package com.unity3d.ads.core.domain

internal class GetUniversalRequestForPayLoad(val getUniversalRequestSharedData: GetUniversalRequestSharedData)
