/*
 * Converts an API result wrapping a favorite-car detail DTO into the domain
 * FavoriteCarDetailEntity, serving as an RxJava mapping function. apply unwraps the payload,
 * copies the loan and selection fields, then rebuilds the nested car: its color, its color card,
 * and two maps of model lists (car_model and model), where each model carries three lists of spec
 * info. A missing payload or nested object becomes null fields instead of an error, while the car,
 * color, color card and share objects are always created. Model maps keep the key order in which
 * the DTO maps iterate.
 */
package app.favorite;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.favorite.FavoriteCarDetailDto;
import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarDetailEntity;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Declared over Object, so the input type is only checked at run time by the cast in apply;
 * anything other than an ApiResult throws ClassCastException there.
 */
public final class FavoriteCarDetailMapper implements Function<Object, FavoriteCarDetailEntity> {

    public final FavoriteCarDetailDependencies dependencies;

    public FavoriteCarDetailMapper(FavoriteCarDetailDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final FavoriteCarDetailEntity apply(Object input) {
        // A null input gets through this cast unchanged, which is why the explicit null check
        // follows.
        ApiResult dto = (ApiResult) input;
        // Throws at once on a null result; a null payload inside a non-null result is still
        // allowed and handled by the guards below.
        Intrinsics.checkNotNullParameter(dto, "dto");
        FavoriteCarDetailDto data = (FavoriteCarDetailDto) dto.getData();

        // Every top-level field falls back to null when the payload is missing, and the boxed
        // Integer and Double types keep that null distinct from zero, so an absent monthly_payment
        // stays null rather than becoming 0.
        Integer id = data != null ? data.getId() : null;
        String caseNo = data != null ? data.getCar_no() : null;
        String selectItem = data != null ? data.getColor_no() : null;
        String insurance = data != null ? data.is_insurance_need() : null;
        String aidFlag = data != null ? data.is_excise_tax_subsidy_need() : null;
        String usedCarValuation = data != null ? data.is_used_car_valuation_need() : null;
        String carType = data != null ? data.getCar_loan_type() : null;
        Integer monthlyPayment = data != null ? data.getMonthly_payment() : null;
        Integer downPayment = data != null ? data.getDown_payment() : null;
        Integer loanPrice = data != null ? data.getLoan_price() : null;
        Double loanRate = data != null ? data.getLoan_rate() : null;
        // The entity's loan-year argument is filled from number_of_payments.
        Integer loanYear = data != null ? data.getNumber_of_payments() : null;

        // Each car field walks data, then car, then the field, so a null at any level yields null
        // for that one field without throwing.
        FavoriteCarDetailDto.Car dtoCar = data != null ? data.getCar() : null;
        String carNo = dtoCar != null ? dtoCar.getNo() : null;

        dtoCar = data != null ? data.getCar() : null;
        String carName = dtoCar != null ? dtoCar.getName() : null;

        dtoCar = data != null ? data.getCar() : null;
        String engineType = dtoCar != null ? dtoCar.getEngine_type() : null;

        dtoCar = data != null ? data.getCar() : null;
        String image = dtoCar != null ? dtoCar.getImage() : null;

        dtoCar = data != null ? data.getCar() : null;
        String carModelName = dtoCar != null ? dtoCar.getCar_model_name() : null;

        dtoCar = data != null ? data.getCar() : null;
        FavoriteCarDetailDto.Car.Color dtoColor = dtoCar != null ? dtoCar.getColor() : null;
        // Color fields are read through the same chain one level deeper, data to car to color.
        String clrno = dtoColor != null ? dtoColor.getCLRNO() : null;

        dtoCar = data != null ? data.getCar() : null;
        dtoColor = dtoCar != null ? dtoCar.getColor() : null;
        String colorImg = dtoColor != null ? dtoColor.getIMG() : null;

        dtoCar = data != null ? data.getCar() : null;
        dtoColor = dtoCar != null ? dtoCar.getColor() : null;
        String sot = dtoColor != null ? dtoColor.getSOT() : null;

        // The Color is built even when the car or its color is absent; all three of its fields are
        // then null, so consumers always get a non-null Color.
        FavoriteCarDetailEntity.Car.Color color = new FavoriteCarDetailEntity.Car.Color(clrno, colorImg, sot);

        dtoCar = data != null ? data.getCar() : null;
        FavoriteCarDetailDto.Car.ColorCard dtoColorCard = dtoCar != null ? dtoCar.getColor_card() : null;
        String sno = dtoColorCard != null ? dtoColorCard.getSNO() : null;

        dtoCar = data != null ? data.getCar() : null;
        dtoColorCard = dtoCar != null ? dtoCar.getColor_card() : null;
        String tcp = dtoColorCard != null ? dtoColorCard.getTCP() : null;

        dtoCar = data != null ? data.getCar() : null;
        dtoColorCard = dtoCar != null ? dtoCar.getColor_card() : null;
        String imgtpc = dtoColorCard != null ? dtoColorCard.getIMGTPC() : null;

        dtoCar = data != null ? data.getCar() : null;
        dtoColorCard = dtoCar != null ? dtoCar.getColor_card() : null;
        String colorCardImg = dtoColorCard != null ? dtoColorCard.getIMG() : null;

        // Like Color, the ColorCard always exists, with its four fields null when the car or its
        // color_card is absent.
        FavoriteCarDetailEntity.Car.ColorCard colorCard =
                new FavoriteCarDetailEntity.Car.ColorCard(sno, tcp, imgtpc, colorCardImg);

        dtoCar = data != null ? data.getCar() : null;
        // car_model maps a string key to a list of models; the whole map, each list and each
        // model's three spec lists are converted below.
        Map<String, List<FavoriteCarDetailDto.Car.CarModel>> dtoCarModel = dtoCar != null ? dtoCar.getCar_model() : null;
        Map<String, List<FavoriteCarDetailEntity.Car.CarModel>> carModel;
        // A missing map stays null instead of becoming an empty map, so consumers can tell an
        // absent map from an empty one.
        if (dtoCarModel != null) {
            Iterable<Map.Entry<String, List<FavoriteCarDetailDto.Car.CarModel>>> entries = dtoCarModel.entrySet();
            // never fewer than 16 buckets
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
            // A LinkedHashMap keeps the DTO's iteration order; for example, 3 entries give a
            // computed capacity below 16, so 16 is used.
            carModel = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Map.Entry<String, List<FavoriteCarDetailDto.Car.CarModel>> element : entries) {
                String key = element.getKey();
                List<FavoriteCarDetailDto.Car.CarModel> value = element.getValue();
                ArrayList<FavoriteCarDetailEntity.Car.CarModel> models;
                // A key whose list is null is still put, with a null value, so the result has
                // exactly the DTO's keys.
                if (value != null) {
                    // collectionSizeOrDefault reads the size of any Collection and falls back to
                    // 10 only for other iterables, so the list is presized to the source length.
                    models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                    for (FavoriteCarDetailDto.Car.CarModel it : value) {
                        String spcode = it.getSpcode();
                        String modelNo = it.getNo();
                        String modelName = it.getName();
                        String low = it.getLow();

                        // info, main_spec and sub_spec share the CarModelInfo shape and are each
                        // copied field by field, staying null when the DTO list is null.
                        List<FavoriteCarDetailDto.Car.CarModel.CarModelInfo> info = it.getInfo();
                        ArrayList<FavoriteCarDetailEntity.Car.CarModel.CarModelInfo> infoList;
                        if (info != null) {
                            infoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(info, 10));
                            // Elements must be non-null, since each is dereferenced directly; all
                            // ten fields are copied one to one in constructor order.
                            for (FavoriteCarDetailDto.Car.CarModel.CarModelInfo item : info) {
                                String modelsno = item.getMODELSNO();
                                String boo = item.getBOO();
                                String typa = item.getTYPA();
                                String typb = item.getTYPB();
                                String spc = item.getSPC();
                                String mem = item.getMEM();
                                String memDif = item.getMEM_DIF();
                                String ord = item.getORD();
                                String flg = item.getFLG();
                                String dif = item.getDIF();
                                infoList.add(new FavoriteCarDetailEntity.Car.CarModel.CarModelInfo(modelsno, boo, typa,
                                        typb, spc, mem, memDif, ord, flg, dif));
                            }
                        } else {
                            infoList = null;
                        }

                        // The main spec list is copied exactly like info above.
                        List<FavoriteCarDetailDto.Car.CarModel.CarModelInfo> mainSpecSource = it.getMain_spec();
                        ArrayList<FavoriteCarDetailEntity.Car.CarModel.CarModelInfo> mainSpec;
                        if (mainSpecSource != null) {
                            mainSpec = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mainSpecSource, 10));
                            for (FavoriteCarDetailDto.Car.CarModel.CarModelInfo item : mainSpecSource) {
                                String modelsno = item.getMODELSNO();
                                String boo = item.getBOO();
                                String typa = item.getTYPA();
                                String typb = item.getTYPB();
                                String spc = item.getSPC();
                                String mem = item.getMEM();
                                String memDif = item.getMEM_DIF();
                                String ord = item.getORD();
                                String flg = item.getFLG();
                                String dif = item.getDIF();
                                mainSpec.add(new FavoriteCarDetailEntity.Car.CarModel.CarModelInfo(modelsno, boo, typa,
                                        typb, spc, mem, memDif, ord, flg, dif));
                            }
                        } else {
                            mainSpec = null;
                        }

                        // The sub spec list is copied exactly like info and main spec.
                        List<FavoriteCarDetailDto.Car.CarModel.CarModelInfo> subSpecSource = it.getSub_spec();
                        ArrayList<FavoriteCarDetailEntity.Car.CarModel.CarModelInfo> subSpec;
                        if (subSpecSource != null) {
                            subSpec = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subSpecSource, 10));
                            for (FavoriteCarDetailDto.Car.CarModel.CarModelInfo item : subSpecSource) {
                                String modelsno = item.getMODELSNO();
                                String boo = item.getBOO();
                                String typa = item.getTYPA();
                                String typb = item.getTYPB();
                                String spc = item.getSPC();
                                String mem = item.getMEM();
                                String memDif = item.getMEM_DIF();
                                String ord = item.getORD();
                                String flg = item.getFLG();
                                String dif = item.getDIF();
                                subSpec.add(new FavoriteCarDetailEntity.Car.CarModel.CarModelInfo(modelsno, boo, typa,
                                        typb, spc, mem, memDif, ord, flg, dif));
                            }
                        } else {
                            subSpec = null;
                        }

                        // The constructor takes the four identifying strings first, then info,
                        // main spec and sub spec in that order.
                        models.add(new FavoriteCarDetailEntity.Car.CarModel(spcode, modelNo, modelName, low,
                                infoList, mainSpec, subSpec));
                    }
                } else {
                    models = null;
                }

                // Keys come from the source map's own entry set, so no key can overwrite an
                // earlier one.
                carModel.put(key, models);
            }
        } else {
            carModel = null;
        }

        // The model map goes through the same conversion as car_model but stays a separate map,
        // filling a different slot of the car entity.
        dtoCar = data != null ? data.getCar() : null;
        Map<String, List<FavoriteCarDetailDto.Car.CarModel>> dtoModel = dtoCar != null ? dtoCar.getModel() : null;
        Map<String, List<FavoriteCarDetailEntity.Car.CarModel>> model;
        if (dtoModel != null) {
            Iterable<Map.Entry<String, List<FavoriteCarDetailDto.Car.CarModel>>> entries = dtoModel.entrySet();
            // never fewer than 16 buckets
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
            // The same minimum of 16 buckets applies as for car_model.
            model = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Map.Entry<String, List<FavoriteCarDetailDto.Car.CarModel>> element : entries) {
                String key = element.getKey();
                List<FavoriteCarDetailDto.Car.CarModel> value = element.getValue();
                ArrayList<FavoriteCarDetailEntity.Car.CarModel> models;
                // As above, a null list under a key is kept as a null value.
                if (value != null) {
                    models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                    for (FavoriteCarDetailDto.Car.CarModel it : value) {
                        String spcode = it.getSpcode();
                        String modelNo = it.getNo();
                        String modelName = it.getName();
                        String low = it.getLow();

                        // Each model's info, main spec and sub spec are again copied element by
                        // element and must contain no null elements.
                        List<FavoriteCarDetailDto.Car.CarModel.CarModelInfo> info = it.getInfo();
                        ArrayList<FavoriteCarDetailEntity.Car.CarModel.CarModelInfo> infoList;
                        if (info != null) {
                            infoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(info, 10));
                            for (FavoriteCarDetailDto.Car.CarModel.CarModelInfo item : info) {
                                String modelsno = item.getMODELSNO();
                                String boo = item.getBOO();
                                String typa = item.getTYPA();
                                String typb = item.getTYPB();
                                String spc = item.getSPC();
                                String mem = item.getMEM();
                                String memDif = item.getMEM_DIF();
                                String ord = item.getORD();
                                String flg = item.getFLG();
                                String dif = item.getDIF();
                                infoList.add(new FavoriteCarDetailEntity.Car.CarModel.CarModelInfo(modelsno, boo, typa,
                                        typb, spc, mem, memDif, ord, flg, dif));
                            }
                        } else {
                            infoList = null;
                        }

                        List<FavoriteCarDetailDto.Car.CarModel.CarModelInfo> mainSpecSource = it.getMain_spec();
                        ArrayList<FavoriteCarDetailEntity.Car.CarModel.CarModelInfo> mainSpec;
                        if (mainSpecSource != null) {
                            mainSpec = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mainSpecSource, 10));
                            for (FavoriteCarDetailDto.Car.CarModel.CarModelInfo item : mainSpecSource) {
                                String modelsno = item.getMODELSNO();
                                String boo = item.getBOO();
                                String typa = item.getTYPA();
                                String typb = item.getTYPB();
                                String spc = item.getSPC();
                                String mem = item.getMEM();
                                String memDif = item.getMEM_DIF();
                                String ord = item.getORD();
                                String flg = item.getFLG();
                                String dif = item.getDIF();
                                mainSpec.add(new FavoriteCarDetailEntity.Car.CarModel.CarModelInfo(modelsno, boo, typa,
                                        typb, spc, mem, memDif, ord, flg, dif));
                            }
                        } else {
                            mainSpec = null;
                        }

                        List<FavoriteCarDetailDto.Car.CarModel.CarModelInfo> subSpecSource = it.getSub_spec();
                        ArrayList<FavoriteCarDetailEntity.Car.CarModel.CarModelInfo> subSpec;
                        if (subSpecSource != null) {
                            subSpec = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subSpecSource, 10));
                            for (FavoriteCarDetailDto.Car.CarModel.CarModelInfo item : subSpecSource) {
                                String modelsno = item.getMODELSNO();
                                String boo = item.getBOO();
                                String typa = item.getTYPA();
                                String typb = item.getTYPB();
                                String spc = item.getSPC();
                                String mem = item.getMEM();
                                String memDif = item.getMEM_DIF();
                                String ord = item.getORD();
                                String flg = item.getFLG();
                                String dif = item.getDIF();
                                subSpec.add(new FavoriteCarDetailEntity.Car.CarModel.CarModelInfo(modelsno, boo, typa,
                                        typb, spc, mem, memDif, ord, flg, dif));
                            }
                        } else {
                            subSpec = null;
                        }

                        // The argument order matches the car_model conversion, so both maps hold
                        // models of identical shape.
                        models.add(new FavoriteCarDetailEntity.Car.CarModel(spcode, modelNo, modelName, low,
                                infoList, mainSpec, subSpec));
                    }
                } else {
                    models = null;
                }

                // The result keeps one entry per source key, in source order.
                model.put(key, models);
            }
        } else {
            model = null;
        }

        // The argument order differs from the order of extraction: carModelName is third, color
        // fourth, model comes before colorCard, and car_model is last, so moving an argument here
        // would put a value in the wrong entity field.
        FavoriteCarDetailEntity.Car car = new FavoriteCarDetailEntity.Car(carNo, carName, carModelName, color,
                engineType, image, model, colorCard, carModel);

        // Both share links are read through data and share independently, each becoming null if
        // either level is missing.
        FavoriteCarDetailDto.PdfShare dtoShare = data != null ? data.getShare() : null;
        String pdf = dtoShare != null ? dtoShare.getPdf() : null;

        dtoShare = data != null ? data.getShare() : null;
        String pdfDownload = dtoShare != null ? dtoShare.getPdf_download() : null;

        // PdfShare is always built, with null links when the payload or its share is absent.
        FavoriteCarDetailEntity.PdfShare share = new FavoriteCarDetailEntity.PdfShare(pdf, pdfDownload);
        // car and share are never null here, so nullness in the returned entity is limited to
        // scalar fields and the nested values inside them.
        return new FavoriteCarDetailEntity(id, caseNo, selectItem, insurance, aidFlag, usedCarValuation, carType,
                monthlyPayment, downPayment, loanPrice, loanRate, loanYear, car, share);
    }
}
