/*
 * Converts the ApiResult of an add-favourite-collection call into an
 * AddFavoriteCarCollectionEntity that carries the id and the pdf and pdf_download links of the
 * share. A null payload or a null share makes every value beneath it null, but a PdfShare entity
 * is still built.
 */
package app.favorite;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.favorite.AddFavoriteCarCollectionDto;
import com.dalvoza.toyotasmartgo.domain.entity.favorite.AddFavoriteCarCollectionEntity;

import app.session.DefaultFactories;
import kotlin.jvm.internal.Intrinsics;

public final class AddFavoriteMapper implements io.reactivex.rxjava3.functions.Function<Object, AddFavoriteCarCollectionEntity> {
    public final FavoriteCarDetailDependencies dependencies;

    public AddFavoriteMapper(FavoriteCarDetailDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final AddFavoriteCarCollectionEntity apply(Object obj) {
        // An input that is not an ApiResult throws ClassCastException here. A null input passes
        // the cast and is rejected by the next check.
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "dto");
        DefaultFactories mapper = dependencies.cache;
        AddFavoriteCarCollectionDto addFavoriteCarCollectionDto = (AddFavoriteCarCollectionDto) apiResult.getData();
        // getClass() throws NullPointerException when the cache field is null, before any mapping
        // is done.
        mapper.getClass();
        String pdfDownload = null;
        Integer num = addFavoriteCarCollectionDto != null ? addFavoriteCarCollectionDto.getId() : null;
        AddFavoriteCarCollectionDto.PdfShare share;
        String pdf;
        if (addFavoriteCarCollectionDto != null && (share = addFavoriteCarCollectionDto.getShare()) != null) {
            pdf = share.getPdf();
        } else {
            pdf = null;
        }
        if (addFavoriteCarCollectionDto != null) {
            AddFavoriteCarCollectionDto.PdfShare dtoShare = addFavoriteCarCollectionDto.getShare();
            if (dtoShare != null) {
                pdfDownload = dtoShare.getPdf_download();
            }
        }
        // For example, data with id 5 and a null share maps to id 5 with PdfShare(null, null).
        AddFavoriteCarCollectionEntity.PdfShare entityShare = new AddFavoriteCarCollectionEntity.PdfShare(pdf, pdfDownload);
        return new AddFavoriteCarCollectionEntity(num, entityShare);
    }
}
