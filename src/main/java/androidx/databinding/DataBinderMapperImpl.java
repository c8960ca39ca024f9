package androidx.databinding;

/**
 * The app's merged mapper: every module's mapper, each with the library mappers it depends on.
 * DataBindingUtil looks up all bindings through one instance of it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.synevia.main.DataBinderMapperImpl());
        addMapper(new com.alnedex.module_answer.DataBinderMapperImpl());
        addMapper(new com.alnedex.module_goods.DataBinderMapperImpl());
        addMapper(new com.alnedex.module_task.DataBinderMapperImpl());
        addMapper(new com.alnedex.mudule_mine.DataBinderMapperImpl());
        addMapper(new com.obvadex.dialog.DataBinderMapperImpl());
        addMapper(new com.obvadex.web.DataBinderMapperImpl());
    }
}
