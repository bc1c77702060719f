/*
 * Converts the ApiResult of an edit-favourite-collection call into an
 * EditFavoriteCarCollectionEntity that holds the id and the share's pdf and pdf_download links.
 * Each value is null when the payload or its share is null, yet the entity always receives a
 * PdfShare object.
 */
package app.favorite;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.favorite.EditFavoriteCarCollectionDto;
import com.dalvoza.toyotasmartgo.domain.entity.favorite.EditFavoriteCarCollectionEntity;

import app.session.DefaultFactories;
import kotlin.jvm.internal.Intrinsics;

public final class EditFavoriteMapper implements io.reactivex.rxjava3.functions.Function<Object, EditFavoriteCarCollectionEntity> {
    public final FavoriteCarDetailDependencies dependencies;

    public EditFavoriteMapper(FavoriteCarDetailDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final EditFavoriteCarCollectionEntity apply(Object obj) {
        // A non-ApiResult argument throws ClassCastException. A null argument gets through the
        // cast and fails checkNotNullParameter instead.
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "dto");
        DefaultFactories mapper = dependencies.preferences;
        EditFavoriteCarCollectionDto editFavoriteCarCollectionDto = (EditFavoriteCarCollectionDto) apiResult.getData();
        // This throws NullPointerException if the preferences field is null, so a missing
        // dependency fails before any entity exists.
        mapper.getClass();
        String pdfDownload = null;
        Integer num = editFavoriteCarCollectionDto != null ? editFavoriteCarCollectionDto.getId() : null;
        EditFavoriteCarCollectionDto.PdfShare share;
        String pdf;
        if (editFavoriteCarCollectionDto != null && (share = editFavoriteCarCollectionDto.getShare()) != null) {
            pdf = share.getPdf();
        } else {
            pdf = null;
        }
        if (editFavoriteCarCollectionDto != null) {
            EditFavoriteCarCollectionDto.PdfShare dtoShare = editFavoriteCarCollectionDto.getShare();
            if (dtoShare != null) {
                pdfDownload = dtoShare.getPdf_download();
            }
        }
        // For example, data with id 7, pdf "a" and a null pdf_download yields id 7 with
        // PdfShare("a", null).
        EditFavoriteCarCollectionEntity.PdfShare entityShare = new EditFavoriteCarCollectionEntity.PdfShare(pdf, pdfDownload);
        return new EditFavoriteCarCollectionEntity(num, entityShare);
    }
}
