/*
 * A seek bar with nothing added, left open for subclassing.
 */
package ru.prilerex.sshstd.widgets

import android.content.Context
import android.widget.SeekBar

open class Seek(context: Context) : SeekBar(context)
