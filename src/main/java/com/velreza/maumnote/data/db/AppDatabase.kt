/*
 * Declares the Room database over the type, target, contact and book tables and hands out one
 * shared instance per process. getInstance builds it lazily on the first call, and the DAO
 * accessors then give the per-table queries. The DAO queries interpolate the table-name constants
 * declared here.
 */
package com.velreza.maumnote.data.db

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.velreza.maumnote.data.db.dao.BookDao
import com.velreza.maumnote.data.db.dao.ContactDao
import com.velreza.maumnote.data.db.dao.TargetDao
import com.velreza.maumnote.data.db.dao.TypeDao
import com.velreza.maumnote.data.db.entity.BookEntity
import com.velreza.maumnote.data.db.entity.ContactEntity
import com.velreza.maumnote.data.db.entity.TargetEntity
import com.velreza.maumnote.data.db.entity.TypeEntity
import com.velreza.maumnote.data.db.typeconverter.CommonDateTypeConverter
import com.velreza.maumnote.data.db.typeconverter.MoneyTypeConverter

@Suppress("unused")
@Database(
    entities = [TypeEntity::class, TargetEntity::class, ContactEntity::class, BookEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Lets columns such as CommonDate be stored through the converters in CommonDateTypeConverter and MoneyTypeConverter.
 */
@TypeConverters(CommonDateTypeConverter::class, MoneyTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the implementations of these four DAO accessors.
     */
    abstract fun typeDao(): TypeDao
    abstract fun targetDao(): TargetDao
    abstract fun contactDao(): ContactDao
    abstract fun bookDao(): BookDao

    companion object {
        // For Singleton instantiation
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: build(context).also { INSTANCE = it }
            }

        @VisibleForTesting
        fun deleteDatabase(context: Context) = context.deleteDatabase(DB_NAME)

        @SuppressLint("VisibleForTests")
        private fun build(context: Context): AppDatabase {
            return Room
                .databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DB_NAME
                )
                .build()
        }

        const val TABLE_BOOK: String = "table_book"
        const val TABLE_CONTACT: String = "table_contact"
        const val TABLE_TARGET: String = "table_target"
        const val TABLE_TYPE: String = "table_type"
        private const val DB_NAME: String = "maum_note.db"
    }
}
