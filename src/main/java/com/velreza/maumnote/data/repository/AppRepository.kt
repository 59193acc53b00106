/*
 * Declares suspending operations that store and read lists of Type, Target and Contact records,
 * with one insert and one fetch for each kind.
 */
package com.velreza.maumnote.data.repository

import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.model.Target
import com.velreza.maumnote.data.model.Type

interface AppRepository {
    suspend fun insertTypeData(data: List<Type>)
    suspend fun insertTargetData(data: List<Target>)
    suspend fun insertContactData(data: List<Contact>)
    suspend fun fetchTypeData(): List<Type>
    suspend fun fetchTargetData(): List<Target>
    suspend fun fetchContactData(): List<Contact>
}
