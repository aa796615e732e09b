/*
 * The app-wide data binding mapper, which the data binding compiler would generate for the app
 * (no compiler runs here; see README, stand-ins). It joins the module mapper of every package
 * that has bindings, named by class so that each area can add its own mapper when it is written.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.dalnevan.appPattern.DataBinderMapperImpl");
        addMapper("com.dalnevan.home.DataBinderMapperImpl");
        addMapper("com.dalnevan.lineup.DataBinderMapperImpl");
        addMapper("com.dalnevan.map.DataBinderMapperImpl");
        addMapper("com.dalnevan.timetable.DataBinderMapperImpl");
        addMapper("jp.symetix.efcmc.DataBinderMapperImpl");
    }
}
