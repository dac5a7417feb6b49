package com.unity3d.ads.core.data.datasource

import h0.f_2

internal class WebviewConfigurationDataSource(val fileStorage: f_2)
