package be

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

typealias o0_2 = CoroutineScope
typealias k0_2 = CoroutineExceptionHandler
typealias b2_2 = Job
