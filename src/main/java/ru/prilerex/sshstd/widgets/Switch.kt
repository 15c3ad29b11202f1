/*
 * The platform switch under this package, adding no behaviour.
 */
package ru.prilerex.sshstd.widgets

import android.content.Context

open class Switch(context: Context) : android.widget.Switch(context)
