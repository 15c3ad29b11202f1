/*
 * A checkbox with nothing added, left open for subclassing.
 */
package ru.prilerex.sshstd.widgets

import android.content.Context
import android.widget.CheckBox

open class Check(context: Context) : CheckBox(context)
