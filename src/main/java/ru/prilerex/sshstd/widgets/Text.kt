/*
 * A text view with nothing added, left open for subclassing.
 */
package ru.prilerex.sshstd.widgets

import android.content.Context
import android.widget.TextView

open class Text(context: Context) : TextView(context)
