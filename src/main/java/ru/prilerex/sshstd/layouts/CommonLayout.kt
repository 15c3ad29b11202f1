package ru.prilerex.sshstd.layouts

import android.content.Context
import android.widget.LinearLayout

/** Views in order, in a row or a column */
open class CommonLayout(context: Context, horizontal: Boolean) : LinearLayout(context)
{
	init { orientation = if (horizontal) HORIZONTAL else VERTICAL }
}
