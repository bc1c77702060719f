package filter;

import com.dalvoza.toyotasmartgo.domain.entity.car_model.FilterItemEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of a "checkbox" filter's item list.
 */
public final class CheckItemListType extends TypeToken<List<FilterItemEntity.CheckItemEntity.CheckItemData>> {
}
