package net.jalvono.customerapplication.module

import androidx.room.Room

import net.jalvono.customerapplication.application.MyApp
import net.jalvono.trendypalbusinesslogic.repository.local_db.AppDatabase
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoneyDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object AddMoneyDaoProvider : (Scope, DefinitionParameters) -> AddMoneyDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddMoneyDao {
        val appContext = MyApp.getInstance()
        // Room allows queries from the main thread here. A version bump with no matching migration
        // drops and rebuilds every table in local_db.
        val appDatabase = Room.databaseBuilder(
            appContext,
            AppDatabase::class.java, "local_db"
        ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
        return appDatabase.addMoneyDao()
    }
}
