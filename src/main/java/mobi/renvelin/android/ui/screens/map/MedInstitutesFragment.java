/*
 * Lets the user pick a medical institution either from a map or with a two-step text search: first
 * a city, then an institution in that city. The pick is confirmed in a dialog. Typing in a field
 * or focusing it cancels that field's pending request and starts a new one, and each reply refills
 * the string list of one of the two SearchAdapter instances, which take turns in the same
 * RecyclerView. The chosen city's id is kept in cityId and sent with every institution search.
 * After confirmation, pharm users have the institution saved on the server as their trade point
 * first, while others pass it at once to the parent as a fragment result under RESULT_KEY and
 * leave the screen.
 */
package mobi.renvelin.android.ui.screens.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.annotations.Container;
import beta.framework.android.constants.Constants;
import beta.framework.android.util.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.model.entities.MedicalInstitution;
import mobi.renvelin.android.model.entities.MedicalInstitutionTranslate;
import mobi.renvelin.android.model.request.UpdateTradePointRequest;
import mobi.renvelin.android.model.response.CityTranslation;
import mobi.renvelin.android.model.response.CityTranslationResponse;
import mobi.renvelin.android.model.response.MedInstituteTranslationsResponse;
import mobi.renvelin.android.model.response.UserResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper;
import mobi.renvelin.android.utils.MUiUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

/**
 * Implements MarkerClickListener so that taps on map markers and picks from the institution list
 * both end in onMarkerClick.
 */
@Container(layout = R.layout.fragment_med_institutes)
public class MedInstitutesFragment extends MainBaseFragment<MedInstitutesFragment.ViewHolder> implements MapController.MarkerClickListener {

    /**
     * The parent reads the result under this key. The bundle holds the chosen MedicalInstitution
     * as a Parcelable under KEY_INSTITUTE.
     */
    public static final String RESULT_KEY = "med_inst_result";

    private static final String KEY_INSTITUTE = "args_med_institute";
    /**
     * These request codes tell this screen's permission result and settings result apart.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1005;
    private static final int LOCATION_SETTINGS_REQUEST = 200;

    /**
     * Found in onViewCreated and passed to MapController once the permission outcome is known.
     */
    SupportMapFragment mapFragment;
    /**
     * The latest city and institution requests, kept so that a newer search can cancel the one
     * still pending.
     */
    Call<CityTranslationResponse> searchCityCall;
    Call<MedInstituteTranslationsResponse> searchStreetCall;
    private MapController mapController;
    /**
     * cities holds the full records of the last reply, and citiesList holds only their names,
     * which is what the city adapter shows.
     */
    private List<CityTranslation> cities = new ArrayList<>();
    private List<String> citiesList = new ArrayList<>();
    /**
     * Each institution is shown as its name, a newline and its address. A picked row is matched
     * back to streets by building the same string again.
     */
    private List<String> streetList = new ArrayList<>();
    private List<MedicalInstitutionTranslate> streets = new ArrayList<>();
    /**
     * Zero until a city is picked from the list. It is sent as the city filter with every
     * institution search.
     */
    private int cityId = 0;
    /**
     * The adapters wrap the list objects above, so those lists must be cleared and refilled in
     * place, never replaced, for notifyDataSetChanged to show the new rows.
     */
    private SearchAdapter cityAdatper;
    private SearchAdapter streetAdatper;

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only non-pharm users get the map and search tabs.
        if (!SPManager.getSpecialization().isPharm()) {
            // med workers part
            bholder.toggleButton.addTab(bholder.toggleButton.newTab().setText(R.string.maps));
            // This tab is selected before the listener below is attached, so the first selection
            // does not run onTabSelected and the search form simply stays open.
            bholder.toggleButton.addTab(bholder.toggleButton.newTab().setText(R.string.map_search), true);
            bholder.toggleButton.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab 0 is the map. Before the search form is hidden, focus is taken from both
                    // fields and the keyboard is closed, so the keyboard does not stay over the
                    // map.
                    if (bholder.toggleButton.getSelectedTabPosition() == 0) {
                        View view = requireActivity().getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        bholder.cityField.clearFocus();
                        bholder.streetField.clearFocus();
                        UIUtils.hideKeyboard(requireActivity());
                        MUiUtils.hideKeyboard(getActivity());
                        bholder.searchLayout.setVisibility(View.GONE);
                    } else {
                        // The search tab shows the form again. Focus and the keyboard go to the
                        // city field only if no city has been typed yet.
                        bholder.searchLayout.setVisibility(View.VISIBLE);
                        if (bholder.cityField.getText().toString().isEmpty()) {
                            bholder.cityField.requestFocus();
                            UIUtils.showKeyboard(bholder.cityField, getActivity());
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            bholder.toggleButton.setVisibility(View.VISIBLE);
            bholder.appBarTitle.setText(requireContext().getString(R.string.registration_medical_institution));
            // The empty listener makes the form take taps itself, so they do not pass to the views
            // behind it.
            bholder.searchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The request code is checked in onPermissionsRequestSuccess and
        // onPermissionsRequestFailure, which are the only places that build the map controller.
        mCheckAndRequestPermissions(Constants.LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST);

        bholder.cityField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focusing the city field hides the institution row, switches the shared list to
                // cities and searches again with the current text, so the list matches what is
                // typed.
                if (b) {
                    bholder.streetLayout.setVisibility(View.GONE);
                    bholder.recyclerView.setAdapter(cityAdatper);
                    searchCity(bholder.cityField.getText().toString());
                }
            }
        });

        bholder.cityField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change sends a request. searchCity cancels the previous one first.
                searchCity(bholder.cityField.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        bholder.streetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Focusing the institution field switches the shared list to institutions and
                    // searches with the current text and cityId.
                    bholder.recyclerView.setAdapter(streetAdatper);
                    searchStreet(bholder.streetField.getText().toString());
                }
            }
        });


        bholder.streetField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchStreet(bholder.streetField.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cityAdatper =
                new SearchAdapter(citiesList, false, new SearchAdapter.ClickListener() {
                    // Maps the picked name back to its id by scanning cities. If several cities
                    // share the name, the last match wins. If no name matches, cityId stays as it
                    // was.
                    @Override
                    public void onItemClick(String cityName) {
                        for (int i = 0; i < cities.size(); i++) {
                            if (cities.get(i).getName().equals(cityName)) {
                                cityId = cities.get(i).getCityId();
                            }
                        }
                        // Setting the text also fires the city watcher, so a city search for the
                        // chosen name runs. Clearing the institution field and then focusing it
                        // each start an institution search, and both use the new cityId.
                        bholder.cityField.setText(cityName);
                        bholder.streetLayout.setVisibility(View.VISIBLE);
                        bholder.streetField.setText("");
                        bholder.streetField.requestFocus();
                        UIUtils.showKeyboard(bholder.streetField, getActivity());
                    }
                });
        streetAdatper =
                new SearchAdapter(streetList, true, new SearchAdapter.ClickListener() {
                    @Override
                    public void onItemClick(String street) {
                        for (int i = 0; i < streets.size(); i++) {

                            // The row string is built again as name, newline and address to find
                            // the matching record. Each match becomes a MedicalInstitution with
                            // the current cityId and that translation, and it goes through the
                            // same confirmation as a marker tap.
                            if ((streets.get(i).getName() + "\n" + streets.get(i).getAddress()).equals(street)) {
                                MedicalInstitutionTranslate mdt = streets.get(i);
                                MedicalInstitution mi = new MedicalInstitution();
                                mi.id = mdt.getMedicalInstitutionId();
                                mi.medical_institution_type_id = mdt.getMedicalInstitutionId();
                                mi.city_id = cityId;
                                mi.name = mdt.getName();
                                mi.address = mdt.getAddress();
                                mi.translations = new ArrayList<>();
                                mi.translations.add(mdt);

                                onMarkerClick(mi);
                            }
                        }
                        bholder.streetField.clearFocus();
                        UIUtils.hideKeyboard(requireActivity());
                    }
                });
        // The list starts on cities, the first search step.
        bholder.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        bholder.recyclerView.setAdapter(cityAdatper);
    }

    /**
     * Cancels any pending city request. Empty text only clears the list and sends no request.
     * Otherwise the server is asked for cities matching the text, with the fixed language tag
     * uk-UA. For example, typing a third letter cancels the request for the two-letter text before
     * the new request is sent.
     */
    private void searchCity(String searchKey) {
        if (searchCityCall != null) {
            searchCityCall.cancel();
        }
        // Only the shown names are cleared. cities keeps the last reply, and the pick handler
        // still scans it.
        if (searchKey.isEmpty()) {
            bholder.progressBar.setVisibility(View.GONE);
            citiesList.clear();
            cityAdatper.notifyDataSetChanged();
            return;
        }
        try {
            bholder.progressBar.setVisibility(View.VISIBLE);
            searchCityCall = ApiV1.getDefaultInstance().getCityTranslations(searchKey, "uk-UA");
            searchCityCall.enqueue(new MCallback<CityTranslationResponse>() {

                @Override
                protected void onSuccess(CityTranslationResponse body) {
                    // The reply replaces cities, while citiesList is refilled in place because the
                    // adapter holds that list object.
                    cities = body.getData();
                    citiesList.clear();
                    for (int i = 0; i < cities.size(); i++) {
                        citiesList.add(cities.get(i).getName());
                    }
                    cityAdatper.notifyDataSetChanged();
                }

                @Override
                protected void onFailure(int code) {
                    super.onFailure(code);
                }

                @Override
                protected void onFailure(int code, String error) {
                    super.onFailure(code, error);
                }

                @Override
                public void onFailure(Call<CityTranslationResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onFinally() {
                    // The spinner is hidden here instead of in each outcome branch.
                    super.onFinally();
                    bholder.progressBar.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            // If building or enqueuing the call fails, only the spinner is hidden, and the list
            // keeps its old rows.
            e.printStackTrace();
            bholder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Works like searchCity but for institutions in cityId, with no shortcut for empty text: an
     * empty field still sends a request.
     */
    private void searchStreet(String searchKey) {
        if (searchStreetCall != null) {
            searchStreetCall.cancel();
        }

        try {
            bholder.progressBar.setVisibility(View.VISIBLE);
            // cityId is read when the call is made, so a search started before any city was picked
            // sends 0.
            searchStreetCall = ApiV1.getDefaultInstance().getMedicalInstitutionTranslationsByCity(searchKey, "uk-UA", cityId);
            searchStreetCall.enqueue(new MCallback<MedInstituteTranslationsResponse>() {

                @Override
                protected void onSuccess(MedInstituteTranslationsResponse body) {
                    streets = body.getData();
                    streetList.clear();
                    for (int i = 0; i < streets.size(); i++) {
                        // The row format is name, newline, address. The click handler of
                        // streetAdatper depends on this exact format to find the record again.
                        streetList.add(streets.get(i).getName() + "\n" + streets.get(i).getAddress());
                    }
                    streetAdatper.notifyDataSetChanged();
                }

                @Override
                protected void onFailure(int code) {
                    super.onFailure(code);
                }

                @Override
                protected void onFailure(int code, String error) {
                    super.onFailure(code, error);
                }

                @Override
                public void onFailure(Call<MedInstituteTranslationsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onFinally() {
                    super.onFinally();
                    bholder.progressBar.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            bholder.progressBar.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onPermissionsRequestFailure(int requestCode) {
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // On denial the map controller is still built, but it is told that location is not
            // allowed.
            handleLocationPermission(false);
        }

        // Without location permission, the tabs are hidden and non-pharm users are kept on the
        // search form. Focus and the keyboard are requested 500 ms later, not at once, and not at
        // all once the screen is gone by then.
        if (!SPManager.getSpecialization().isPharm()) {
            bholder.toggleButton.setVisibility(View.GONE);
            bholder.searchLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!bholder.isAlive()) return;
                    bholder.cityField.requestFocus();
                    UIUtils.showKeyboard(bholder.cityField, getActivity());
                }
            }, 500);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled, so other results never reach the base class. A
        // success for LOCATION_SETTINGS_REQUEST builds the map controller again with location not
        // allowed. Any other code goes to the base class.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case LOCATION_SETTINGS_REQUEST:
                handleLocationPermission(false);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPermissionsRequestSuccess(int requestCode) {
        // The base handling runs first. A granted location permission then builds the map
        // controller with location allowed.
        super.onPermissionsRequestSuccess(requestCode);

        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            handleLocationPermission(true);
        }
    }

    /**
     * Builds a new MapController each time, replacing any earlier one, and asks it for a location
     * with the given flag. When the fragment is detached it returns early and leaves mapController
     * unchanged. onNavigateClick and onDestroyView check that field for null.
     */
    private void handleLocationPermission(boolean isPermissionAllowed) {
        if (getContext() == null) return;
        mapController = new MapController(getContext(), mapFragment, this);
        mapController.tryGetLocation(isPermissionAllowed);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mapController is still null here if no permission outcome arrived before the view was
        // destroyed.
        if (mapController != null) {
            mapController.onDestroy();
        }
    }

    @Override
    public void onMarkerClick(final MedicalInstitution selectedInstitute) {
        // Shows a yes/no dialog that names the institution. Only the second callback does
        // anything.
        DialogHelper.createDialog(requireContext(), getString(R.string.work_place_confirm, selectedInstitute.getName()), R.string.yes, R.string.no,
                () -> null, () -> {

                    // A pharm user's choice must be saved on the server before the result is sent.
                    // For others the result is sent at once and the screen goes back.
                    if (SPManager.getSpecialization().isPharm()) {
                        saveTradePoint(selectedInstitute);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(KEY_INSTITUTE, selectedInstitute);
                        getParentFragmentManager().setFragmentResult(RESULT_KEY, bundle);
                        backPressed();
                    }
                    return null;
                });
    }

    /**
     * Sends the institution id as the user's new trade point and stores the returned user locally.
     * It then shows an info dialog whose callback sends the same fragment result and goes back. If
     * a failure carries an error text or a Throwable, that message is shown in a dialog and the
     * screen stays open.
     */
    private void saveTradePoint(MedicalInstitution selectedInstitute) {
        showProgressLoading();
        int userId = SPManager.getUserId();
        UpdateTradePointRequest request = new UpdateTradePointRequest(selectedInstitute.getId());
        ApiV1.getAuthInstance().updateTradePointId(userId, request).enqueue(new MCallback<UserResponse>() {
            @Override
            protected void onFinally() {
                super.onFinally();
                hideProgressLoading();
            }

            @Override
            protected void onSuccess(UserResponse body) {
                hideProgressLoading();
                // The returned user is stored before the confirmation dialog opens.
                SPManager.putUser(body.getUser());
                DialogHelper.createInfoDialog(requireContext(), getString(R.string.work_place_confirmed), () -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(KEY_INSTITUTE, selectedInstitute);
                    getParentFragmentManager().setFragmentResult(RESULT_KEY, bundle);
                    backPressed();
                    return null;
                });
            }

            @Override
            protected void onFailure(int code) {
                super.onFailure(code);
            }

            @Override
            protected void onFailure(int code, String error) {
                super.onFailure(code, error);
                hideProgressLoading();
                DialogHelper.createInfoDialogWithoutCallback(requireContext(), error);
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                super.onFailure(call, t);
                hideProgressLoading();
                DialogHelper.createInfoDialogWithoutCallback(requireContext(), t.getMessage());
            }
        });
    }

    /**
     * Views bound by id through the matching ViewBinding. The fields are package-private so that
     * the binding can assign and clear them.
     */
    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.cityField)
        AppCompatEditText cityField;
        @BindView(R.id.streetField)
        AppCompatEditText streetField;
        @BindView(R.id.streetLayout)
        LinearLayout streetLayout;
        @BindView(R.id.searchLayout)
        LinearLayout searchLayout;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.app_bar_title)
        TextView appBarTitle;
        @BindView(R.id.toggleButton)
        TabLayout toggleButton;

        public ViewHolder(@NonNull View view) {
            super(view);
        }

        @OnClick(R.id.navigate_btn)
        void onNavigateClick() {
            // Does nothing until a permission outcome has created mapController. After that, it
            // asks the controller for the last known location.
            if (mapController == null) return;
            mapController.getLastLocation();
        }
    }
}
