package ru.prilerex.sshstd.sql

import android.database.Cursor
import android.database.CursorWrapper

/** The rows of a query */
open class RecordSet(cursor: Cursor) : CursorWrapper(cursor)
