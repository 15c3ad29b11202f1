/*
 * Shows a RecordSet in Android list and drop-down views. Each row request moves the single shared
 * cursor to that position, then fills a view built from the UiComponent layout one child at a
 * time. getItem, getItemId and getView all move that cursor, so read a row's values before asking
 * for another position. changeRecordSet replaces the data source and closes the old one.
 */
package ru.prilerex.sshstd.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import kotlin.jvm.JvmField

import ru.prilerex.sshstd.sql.RecordSet
import ru.prilerex.sshstd.ui.UiComponent
import ru.prilerex.sshstd.ui.UiCtx
import ru.prilerex.sshstd.widgets.Check
import ru.prilerex.sshstd.widgets.Seek
import ru.prilerex.sshstd.widgets.Switch
import ru.prilerex.sshstd.widgets.Text
import ru.prilerex.sshstd.widgets.Tile

@Suppress("LeakingThis", "UNCHECKED_CAST")
open class DataBaseAdapter(
	private val context: Context,
	@JvmField
	protected val layout: UiComponent,
	private val count: Int) : BaseAdapter() {

	@JvmField
	var path = ""

	@JvmField
	protected var mRecord: RecordSet? = null

	val recordSet get() = mRecord

	/**
	 * Zero rows while no record set is attached.
	 */
	override fun getCount() = mRecord?.count ?: 0

	override fun getItem(position: Int): Any? {
		mRecord?.moveToPosition(position)
		return mRecord
	}

	override fun getItemId(position: Int): Long {
		mRecord?.moveToPosition(position)
		// Column 0 is used as the row id, which hasStableIds depends on.
		return mRecord?.getLong(0) ?: 0L
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup) = mRecord?.let {
		val rs = it.apply { moveToPosition(position) }
		// A recycled view is bound again instead of being rebuilt.
		val view = convertView ?: newView(context, rs, parent)
		bindView(view, view.context, rs)
		view
	}

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = mRecord?.let {
		val rs = it.apply { moveToPosition(position) }
		val view = convertView ?: newDropDownView(context, rs, parent)
		bindView(view, view.context, rs)
		view
	}

	open fun changeRecordSet(rs: RecordSet?) { swapRecordSet(rs)?.close() }

	private fun swapRecordSet(newRs: RecordSet?): RecordSet? {
		val oldRs = this.mRecord
		if (newRs != mRecord) {
			mRecord = newRs
			if (newRs != null) notifyDataSetChanged() else notifyDataSetInvalidated()
		}
		return oldRs.takeIf { it != newRs }
	}

	override fun hasStableIds() = true

	open fun newView(context: Context, rs: RecordSet, parent: ViewGroup): View = layout.createView(UiCtx(context))

	open fun newDropDownView(context: Context, rs: RecordSet, parent: ViewGroup): View = newView(context, rs, parent)

	/**
	 * Child i receives column i, so with count 3 children 0 to 2 get columns 0 to 2. A view that
	 * is not a ViewGroup yields null children, which are skipped.
	 */
	open fun bindView(view: View, context: Context, rs: RecordSet) {
		(0 until count).forEach { bindField((view as? ViewGroup)?.getChildAt(it), rs, it) }
	}

	open fun bindField(view: View?, rs: RecordSet, idx: Int) {
		// A Check's tag keeps its row id. A Tile loads "path/value.png" only when path is set.
		when(view) {
			is Tile -> if(path.isNotEmpty()) view.drawable.setBitmap("$path/${rs.getString(idx) ?: ""}.png", 1, 1, 0).also { view.setTileIcon(0) }
			is Check -> view.setChecked(rs.getLong(idx) == 1L).also { view.tag = getItemId(rs.position) }
			is Text -> view.setText(rs.getString(idx) ?: "")
			is Switch -> view.setChecked(rs.getLong(idx) == 1L)
			is Seek -> view.setProgress(rs.getInt(idx))
			else -> {}
		}
	}
}
