package com.unity3d.ads.core.data.datasource

import h0.f_2

internal class UniversalRequestDataSource(val fileStorage: f_2)
