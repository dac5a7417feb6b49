/*
 * Empty class; HandleInvocationsFromAdViewer takes an instance among its nine dependencies.
 */
package com.unity3d.ads.core.data.repository

internal class CampaignRepository
