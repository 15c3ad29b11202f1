package ru.prilerex.sshstd.objects

import android.graphics.Color

/** Chart style: the background colour */
@JvmField val style_chart = intArrayOf(Color.WHITE)
