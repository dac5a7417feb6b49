/*
 * Holds only a Context; the registry has it under an empty name.
 */
package com.unity3d.ads.core.domain.work

import android.content.Context

internal class BackgroundWorker(val context: Context)
