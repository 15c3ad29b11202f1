/*
 * Fills an in-memory SQLite task table and binds it through DataBaseAdapter to rows of six
 * widgets. Each row view is flattened to text for comparison. Example only prints the rows, while
 * DataBaseAdapterTest checks binding, view reuse, drop-down rows, positioning, record set
 * replacement and tile drawing.
 */
package ru.prilerex.sshstd

import android.database.DataSetObserver
import android.database.sqlite.SQLiteDatabase
import android.graphics.*
import android.view.*
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.Spinner
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import ru.prilerex.sshstd.adapters.DataBaseAdapter
import ru.prilerex.sshstd.layouts.HtmlLayout
import ru.prilerex.sshstd.sql.RecordSet
import ru.prilerex.sshstd.ui.*
import ru.prilerex.sshstd.widgets.*

const val COLUMNS = 6

/**
 * The asserted output shows child i showing column i of the query, so widget order must follow the
 * select list.
 */
val row = object : UiComponent {
	override fun createView(ctx: UiCtx) = HtmlLayout(ctx, COLUMNS, false, 0, "100%", "left").apply {
		listOf(Text(ctx), Text(ctx), Check(ctx), Switch(ctx), Seek(ctx), Chart(ctx)).forEach { addView(it) }
	}
}

fun recordSet(): RecordSet {
	val db = SQLiteDatabase.create(null)
	db.execSQL("CREATE TABLE task(_id INTEGER PRIMARY KEY, name TEXT, done INTEGER, level INTEGER, icon TEXT)")
	db.execSQL("INSERT INTO task VALUES (1, 'Write', 1, 40, 'pen'), (2, NULL, 0, 75, NULL), (3, 'Test', 0, 10, 'ok')")
	// done is selected twice so the checkbox and the switch each get it, giving the six columns of
	// COLUMNS.
	return RecordSet(db.rawQuery("SELECT _id, name, done, done, level, icon FROM task", null))
}

/**
 * One token per child, joined by spaces; any child other than a Text, compound button or Seek
 * prints as tile.
 */
fun show(row: View?) = (0 until (row as ViewGroup).childCount).map {
	when (val v = row.getChildAt(it)) {
		is Text -> v.text.toString()
		is CompoundButton -> if (v.isChecked) "[x]" else "[ ]"
		is Seek -> "${v.progress}%"
		else -> "tile"
	}
}.joinToString(" ")

fun listView(rs: RecordSet) = ListView(RuntimeEnvironment.getApplication()).apply {
	adapter = DataBaseAdapter(context, row, COLUMNS).apply { changeRecordSet(rs) }
}

@RunWith(RobolectricTestRunner::class)
class Example {

	@Test
	fun main() {
		val list = listView(recordSet())
		shadowOf(list).populateItems()
		(0 until list.childCount).forEach { println(show(list.getChildAt(it))) }
	}
}

@RunWith(RobolectricTestRunner::class)
class DataBaseAdapterTest {

	private val rs = recordSet()

	private val list = listView(rs)

	private val adapter = list.adapter as DataBaseAdapter

	/**
	 * Row two's NULL name shows as empty text, leaving two spaces after its id.
	 */
	private val second = "2  [ ] [ ] 75% tile"

	@Test
	fun listBindsColumnsAndRebindsReusedViews() {
		shadowOf(list).populateItems()
		val first = list.getChildAt(0)
		assertEquals("1 Write [x] [x] 40% tile", show(first))
		assertEquals(2L, (list.getChildAt(1) as ViewGroup).getChildAt(2).tag)
		// Passing the first row's view back in reuses it and rebinds it to row two.
		assertSame(first, adapter.getView(1, first, list))
		assertEquals(second, show(first))
	}

	@Test
	fun spinnerShowsDropDownRows() {
		assertEquals(second, show(adapter.getDropDownView(1, null, Spinner(list.context))))
	}

	@Test
	fun selectionMovesRecordSetAndIdIsColumnZero() {
		// getItem moves the record set to the given position and returns that same object.
		assertSame(rs, adapter.getItem(1))
		assertEquals(1, rs.position)
		// The item id is the _id column, 3 for the third row.
		assertEquals(3L, adapter.getItemId(2))
		adapter.changeRecordSet(null)
		assertEquals(0L, adapter.count + adapter.getItemId(0))
	}

	@Test
	fun changeRecordSetClosesReplacedAndNotifies() {
		var events = ""
		adapter.registerDataSetObserver(object : DataSetObserver() {
			override fun onChanged() { events += "changed " }
			override fun onInvalidated() { events += "invalidated" }
		})
		// Passing the current record set again leaves it open.
		adapter.changeRecordSet(rs)
		assertFalse(rs.isClosed)
		val next = recordSet()
		adapter.changeRecordSet(next)
		assertTrue(rs.isClosed)
		adapter.changeRecordSet(null)
		assertTrue(next.isClosed)
		// Across the three calls, one change and then one invalidation were reported.
		assertEquals("changed invalidated", events)
		assertEquals(0, list.count)
	}

	@Test
	fun tileShowsTileZeroOfPathPng() {
		File(list.context.cacheDir, "pen.png").outputStream().use {
			Bitmap.createBitmap(intArrayOf(Color.RED), 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
		}
		fun pixel(position: Int) = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).also {
			(adapter.getView(position, null, list) as ViewGroup).getChildAt(5).run { layout(0, 0, 2, 2); draw(Canvas(it)) }
		}.getPixel(1, 1)
		// Before path is set, the centre pixel stays white; afterwards row one's icon pen loads
		// the red pen.png.
		assertEquals(Color.WHITE, pixel(0))
		adapter.path = list.context.cacheDir.path
		assertEquals(Color.RED, pixel(0))
		// Row two has a NULL icon, so its tile stays white.
		assertEquals(Color.WHITE, pixel(1))
	}
}
