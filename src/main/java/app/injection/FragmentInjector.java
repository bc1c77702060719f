/*
 * Acts as the fragment-level Hilt component for twenty fragment classes, and also serves as their
 * entry point for view model factories. Each instance is built around one activity-level component
 * and keeps it for its whole life. The only method with a body passes the view model factory
 * lookup straight to that parent. Every inject method takes its fragment and leaves it unchanged,
 * so the order of calls does not matter and no state is shared between fragments beyond the parent
 * reference.
 */
package app.injection;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelFragment;
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantFragment;
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoFragment;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceFragment;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListFragment;
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.home.HomeFragment;
import com.dalvoza.toyotasmartgo.ui.main.home.HomeFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelInformationFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelInformationFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrdererInformationFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrdererInformationFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.PlaceInformationFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.PlaceInformationFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsFragment;
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.site.SiteFragment;
import com.dalvoza.toyotasmartgo.ui.main.site.SiteFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListFragment;
import com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapFragment;
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.terms.PdfViewFragment;
import com.dalvoza.toyotasmartgo.ui.main.terms.PdfViewFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.terms.PersonDataTermsFragment;
import com.dalvoza.toyotasmartgo.ui.main.terms.PersonDataTermsFragment_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.terms.TestDriveAppointmentTermsFragment;
import com.dalvoza.toyotasmartgo.ui.main.terms.TestDriveAppointmentTermsFragment_GeneratedInjector;

/**
 * Each injector interface in this list declares exactly one inject method for one fragment type.
 * Implementing all of them on one final class means any listed fragment can cast this object to
 * its own interface and call its method. Adding a fragment means adding its interface here and a
 * matching override below, or the cast fails at run time.
 */
public final class FragmentInjector
// @formatter:off
        implements CarModelFragment_GeneratedInjector,
        ConsultantFragment_GeneratedInjector,
        InstantAppointmentInfoFragment_GeneratedInjector,
        InstantAppointmentServiceFragment_GeneratedInjector,
        CarFavoriteListFragment_GeneratedInjector,
        HomeFragment_GeneratedInjector,
        CarModelInformationFragment_GeneratedInjector,
        OrdererInformationFragment_GeneratedInjector,
        PlaceInformationFragment_GeneratedInjector,
        OrderCarAccessoriesFragment_GeneratedInjector,
        OrderCarInstallmentFragment_GeneratedInjector,
        OrderCarInsuranceFragment_GeneratedInjector,
        OrderCarRentFragment_GeneratedInjector,
        SettingsFragment_GeneratedInjector,
        SiteFragment_GeneratedInjector,
        SiteListFragment_GeneratedInjector,
        SiteMapFragment_GeneratedInjector,
        PdfViewFragment_GeneratedInjector,
        PersonDataTermsFragment_GeneratedInjector,
        TestDriveAppointmentTermsFragment_GeneratedInjector,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent,
        GeneratedComponent { // @formatter:on

    /**
     * This is the only state in the class. It is assigned once and never reassigned, so every
     * fragment served by this instance sees the same activity component.
     */
    public final ActivityComponentImpl parentComponent;

    /**
     * The parent is stored without a null check. A null here only surfaces later, as a
     * NullPointerException on the first factory lookup.
     */
    public FragmentInjector(ActivityComponentImpl parentComponent) {
        this.parentComponent = parentComponent;
    }

    /**
     * Hilt fragments use this entry point to find the factory behind their default view model
     * provider.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // No caching happens here, so each call asks the parent again. A fragment therefore gets
        // whatever the activity component returns at that moment, and fragment and activity share
        // one source of view model factories.
        return this.parentComponent.getHiltInternalFactoryFactory();
    }

    /**
     * The body is empty, so the call only satisfies the interface and writes nothing into the
     * fragment. If a field is ever to be supplied from this component, the assignment belongs
     * inside the matching method; callers need no change because the signature stays the same.
     */
    @Override
    public final void injectCarModelFragment(CarModelFragment carModelFragment) {

    }

    @Override
    public final void injectConsultantFragment(ConsultantFragment consultantFragment) {

    }

    @Override
    public final void injectInstantAppointmentInfoFragment(InstantAppointmentInfoFragment instantAppointmentInfoFragment) {

    }

    @Override
    public final void injectInstantAppointmentServiceFragment(InstantAppointmentServiceFragment instantAppointmentServiceFragment) {

    }

    @Override
    public final void injectCarFavoriteListFragment(CarFavoriteListFragment carFavoriteListFragment) {

    }

    /**
     * Like the other inject methods, this returns at once. A null argument is accepted without
     * error, because the parameter is never read.
     */
    @Override
    public final void injectHomeFragment(HomeFragment homeFragment) {

    }

    /**
     * This method and the six after it serve the order flow fragments. All seven share the empty
     * pattern, so none of them depends on the others having run first.
     */
    @Override
    public final void injectCarModelInformationFragment(CarModelInformationFragment carModelInformationFragment) {

    }

    @Override
    public final void injectOrdererInformationFragment(OrdererInformationFragment ordererInformationFragment) {

    }

    @Override
    public final void injectPlaceInformationFragment(PlaceInformationFragment placeInformationFragment) {

    }

    @Override
    public final void injectOrderCarAccessoriesFragment(OrderCarAccessoriesFragment orderCarAccessoriesFragment) {

    }

    @Override
    public final void injectOrderCarInstallmentFragment(OrderCarInstallmentFragment orderCarInstallmentFragment) {

    }

    @Override
    public final void injectOrderCarInsuranceFragment(OrderCarInsuranceFragment orderCarInsuranceFragment) {

    }

    @Override
    public final void injectOrderCarRentFragment(OrderCarRentFragment orderCarRentFragment) {

    }

    @Override
    public final void injectSettingsFragment(SettingsFragment settingsFragment) {

    }

    /**
     * The three site fragments are injected independently of each other. Showing the list fragment
     * does not require the map or parent site fragment to have been injected.
     */
    @Override
    public final void injectSiteFragment(SiteFragment siteFragment) {

    }

    @Override
    public final void injectSiteListFragment(SiteListFragment siteListFragment) {

    }

    @Override
    public final void injectSiteMapFragment(SiteMapFragment siteMapFragment) {

    }

    /**
     * The three terms fragments, PDF viewer included, also receive nothing here. Any data they
     * show must reach them by another path than this component.
     */
    @Override
    public final void injectPdfViewFragment(PdfViewFragment pdfViewFragment) {

    }

    @Override
    public final void injectPersonDataTermsFragment(PersonDataTermsFragment personDataTermsFragment) {

    }

    @Override
    public final void injectTestDriveAppointmentTermsFragment(TestDriveAppointmentTermsFragment testDriveAppointmentTermsFragment) {

    }
}
