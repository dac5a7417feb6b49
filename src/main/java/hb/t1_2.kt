package hb

internal class t1_2
