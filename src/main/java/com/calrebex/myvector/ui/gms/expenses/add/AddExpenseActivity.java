/*
 * Screen for creating, editing or duplicating an expense: it binds the form views, builds its
 * dependency component, and forwards user input to ExpenseAddPresenter, which calls back through
 * the ExpenseAddView methods to fill spinners, fields and messages. The "action" extra read in
 * onCreate drives the setup, and for non-add actions the parcelled expense supplies the id used
 * for send and remove. Project, work order and category spinners form a cascade: each carries a
 * hint row at position 0, and picking an item asks the presenter to load the next list. Dates,
 * image picking and permission requests go through separate dialogs and activities whose results
 * come back to onDateSelected and onActivityResult. The presenter's ready and modified flags,
 * shared with this class, decide whether leaving asks for confirmation.
 */
package com.calrebex.myvector.ui.gms.expenses.add;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.karumi.dexter.PermissionToken;
import com.ixsatec.vmzoomandshared.ZoomSharedActivity;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.di.AddExpenseActivitySubcomponent;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.AddExpenseComponent;
import com.calrebex.myvector.di.module.AddExpenseActivityModule;
import com.calrebex.myvector.domain.query.ImputationFilterRequest;
import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.datepicker.DatePickerFragment;
import com.calrebex.myvector.ui.main.menu.ImagePickerDialogFragment;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.filter.MinValueInputFilter;
import com.calrebex.myvector.utils.view.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class AddExpenseActivity extends BaseActivity
        implements View.OnTouchListener, DatePickerFragment.DateSelectionListener,
        ExpenseAddView {

    /**
     * Request codes for startActivityForResult results handled in onActivityResult. ADD_FLAG
     * shares its value 1 with CAMERA_RESULT, but it is compared only against the "action" extra,
     * never against a request code.
     */
    private static final int RESULT_LOAD_IMG = 2;
    private static final int CAMERA_RESULT = 1;
    private static final int ADD_FLAG = 1;
    /**
     * Used both as the action extra for the duplicated form and as the request code whose OK
     * result closes this form.
     */
    private static final int DUPLICATE_FLAG = 3;

    /**
     * Last dates chosen through the picker or set by the presenter; onDateSelected passes both to
     * validateDateRange, and dateFrom is returned when a duplicate finishes. The getters read the
     * EditTexts instead.
     */
    private String dateTo, dateFrom;

    @BindView(R.id.appbar_add_expense) AppBarLayout appbar;
    @BindView(R.id.toolbar_add_expense) Toolbar toolbar;
    @BindView(R.id.et_add_expense_date_from) EditText etAddExpenseDateFrom;
    @BindView(R.id.et_add_expense_date_to) EditText etAddExpenseDateTo;
    @BindView(R.id.sp_add_expense_projects) Spinner sAddExpenseProjects;
    @BindView(R.id.tv_expense_hint_project) TextView tvHintProject;
    @BindView(R.id.sp_add_expense_work_orders) Spinner sAddExpenseWorkOrders;
    @BindView(R.id.tv_expense_hint_work_order) TextView tvHintWorkOrder;
    @BindView(R.id.sp_add_expense_categories) Spinner sAddExpenseCategories;
    @BindView(R.id.tv_expense_hint_category) TextView tvHintCategory;
    @BindView(R.id.et_add_expense_units) EditText etAddExpenseUnits;
    @BindView(R.id.et_add_expense_unit_price) EditText etAddExpenseUnitPrice;
    @BindView(R.id.sp_add_expense_currencies) Spinner sAddExpenseCurrencies;
    @BindView(R.id.et_add_expense_comment) EditText etAddExpenseComment;
    @BindView(R.id.bt_add_expense_save) Button bAddSaveExpense;
    @BindView(R.id.bt_add_expense_send) Button bAddSendExpense;
    @BindView(R.id.bt_add_expense_remove) ImageView bAddExpenseRemove;
    @BindView(R.id.pb_add_expense) ProgressBar pbAddExpense;
    @BindView(R.id.iv_add_expense_header) ImageView ivAddExpenseHeader;
    @BindView(R.id.fab_add_expense_pick_image) FloatingActionButton fabPickImageExpense;
    @BindView(R.id.iv_add_expense_expand) ImageView ivExpandedView;
    @BindView(R.id.sv_add_expense) NestedScrollView scrollView;
    @BindView(R.id.iv_action_button) ImageView ivActionButton;
    @BindView(R.id.iv_duplicate_button) ImageView ivDuplicateButton;
    @BindView(R.id.tv_section_title) TextView tvSectionTitle;

    @Inject ExpenseAddPresenter presenter;
    @Inject S3TransferManager imageFiles;

    /**
     * Created once in onCreate; shown from the FAB and dismissed in onPause if it is attached.
     */
    private BottomSheetDialogFragment imagePicker;

    /**
     * Holds only the opened expense's title when the action is not ADD_FLAG; it stays null
     * otherwise and is passed unchanged to send and remove.
     */
    private List<String> operationIds;

    /**
     * Spinner positions of the values preset by the select* methods, including the hint offset;
     * the selection handlers compare against them to tell a user change from the preset.
     */
    private int projectIndex, workOrderIndex, categoryIndex, currencyIndex;
    private int shortAnimTime, action;
    /**
     * Positions in the presenter's lists, i.e. spinner position minus the hint row (currency has
     * no hint); -1 means nothing or only the hint is selected.
     */
    private int projectPosition = -1, workOrderPosition = -1, categoryPosition = -1, currencyPosition = -1;

    /**
     * The expense being edited or duplicated; null when adding, which keeps the selection handlers
     * from reporting form changes.
     */
    private Event expense;
    private ArrayAdapter<String> projectsAdapter, workOrdersAdapter, categoriesAdapter, currenciesAdapter;

    /**
     * Built in initViews and handed out through getComponent.
     */
    private AddExpenseActivitySubcomponent component;

    @Override
    protected void initViews() {
        // Builds the component from the application's component and a module wrapping this
        // activity, then injects presenter and imageFiles; those fields stay null until this runs.
        AddExpenseComponent.Builder builder = AddExpenseComponent.builder();
        builder.appModule = dagger.internal.Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.expenseModule = dagger.internal.Preconditions.checkNotNull(new AddExpenseActivityModule(this));
        if (builder.expenseModule == null) {
            throw new IllegalStateException(AddExpenseActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appModule == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new AddExpenseComponent(builder, (byte) 0);
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_expense;
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called with
        // the bound toolbar just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Obtiene el código de acción si se ha pasado alguno.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so an intent with extras but no "action" is
            // treated as neither add nor duplicate.
            action = bundle.getInt("action");

            // Any action other than ADD_FLAG expects an "expense" parcelable; its title becomes
            // the single id for send and remove.
            if (action != ADD_FLAG) {

                // Obtiene el gasto seleccionado si se ha pasado alguno.
                expense = bundle.getParcelable("expense");
                operationIds = new ArrayList<>();
                operationIds.add(expense.title);
            }
        }

        // Ajuste de animación.
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Particularización de la UI en función del tipo de acción.
        presenter.applyTitle(action);
        // The presenter decides from the action which title, extra buttons and duplicate button to
        // show and whether to load the passed expense into the form.
        presenter.initExtraActions(action);
        presenter.initDuplicateButton(action);
        presenter.loadExpense(action, expense);

        presenter.initView(action);

        // Projects and cost centers are requested for every action, since the spinners start empty
        // until showProjects and showCostCenters fill them.
        presenter.loadImputableProjects();

        presenter.loadCostCenters();

        // Añade los listeners de cambio de texto de los campos del formulario.
        etAddExpenseDateFrom.addTextChangedListener(textWatcher);
        // The text watchers are attached only after the presenter has been asked to load data.
        etAddExpenseDateTo.addTextChangedListener(textWatcher);
        etAddExpenseUnits.addTextChangedListener(textWatcher);
        etAddExpenseUnitPrice.addTextChangedListener(textWatcher);
        etAddExpenseComment.addTextChangedListener(textWatcher);

        // Instancia del selector de imágenes.
        imagePicker = new ImagePickerDialogFragment();

        // Tinte de los íconos.
        Drawable icon = getResources().getDrawable(R.drawable.ic_calendar);
        // Tints the calendar icon shared by both date fields, so both show the same colour.
        android.support.v4.graphics.drawable.DrawableCompat.setTint(icon, getResources().getColor(R.color.grey_vector));

        etAddExpenseDateFrom.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        etAddExpenseDateTo.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);

        // TouchListener para cada selector de la fecha del gasto.
        etAddExpenseDateFrom.setOnTouchListener(this);
        // This activity's onTouch opens the date picker instead of the keyboard for these two
        // fields.
        etAddExpenseDateTo.setOnTouchListener(this);
    }

    /**
     * Permite el scroll al interior de la caja de texto de los comentarios.
     */
    @Override
    public void setupCommentTouch() {
        // While a finger is down on the comment box, the parent is told not to intercept touches
        // so the box can scroll its own text inside the NestedScrollView; on ACTION_UP
        // interception is allowed again. Returning false leaves normal EditText handling in place.
        etAddExpenseComment.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_add_expense_comment) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Oculta el FAB al plegar la cabecera y lo vuelve a mostrar al volver arriba del todo.
     */
    @Override
    public void setupScrollListeners() {
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses;
        // with a 56px toolbar, an offset of -56 equals the height and hides the FAB.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (-verticalOffset == toolbar.getHeight()) {
                    fabPickImageExpense.hide();
                }
            }
        });

        // The FAB reappears only once the content is scrolled back to the very top, scrollY 0.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    fabPickImageExpense.show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getFragmentManager is non-null only after the picker has been shown, so an unshown
        // picker is not dismissed.
        if (!imagePicker.isHidden() && imagePicker.getFragmentManager() != null) {
            imagePicker.dismiss();
        }
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * Guarda el gasto.
     */
    @OnClick(R.id.bt_add_expense_save)
    public void onSaveButtonClicked() {
        presenter.saveExpense(100);
    }

    /**
     * Envía el gasto.
     */
    @OnClick(R.id.bt_add_expense_send)
    public void onSendButtonClicked() {
        // For an add action operationIds is null at this point, because onCreate fills it only for
        // other actions.
        presenter.sendExpenses(operationIds);
    }

    /**
     * Elimina el gasto.
     */
    @OnClick(R.id.bt_add_expense_remove)
    public void onRemoveButtonClicked() {
        presenter.removeExpenses(operationIds);
    }

    /**
     * Aplica la categoría seleccionada y solicita la imputación que le corresponde.
     *
     * @param position Índice de la categoría que ha sido seleccionada.
     */
    @OnItemSelected(R.id.sp_add_expense_categories)
    public void onExpenseCategoryItemSelected(int position) {
        // Spinner position 0 is the hint added in setCategories, so position 3 gives
        // categoryPosition 2, i.e. presenter.categories.get(2). The hint gives -1, which the range
        // check skips.
        categoryPosition = position - 1;
        int index = categoryPosition;
        if (index >= 0 && index < presenter.categories.size()) {
            presenter.categoryCode = presenter.categories.get(index).recordId;
            presenter.showPriceOrEnable(presenter.categories.get(index));
            // With a category chosen, the imputation for the current project, task and category is
            // requested with today's ISO date; FirstItemCodeCallback receives the result on the
            // presenter.
            ImputationFilterRequest request = new ImputationFilterRequest();
            request.projectId = presenter.projectCode;
            request.workOrderId = presenter.taskCode;
            request.category1Id = presenter.categoryCode;
            request.date = DateUtils.formatIsoDateTime(new Date());
            presenter.itemService.requestItem(request, new FirstItemCodeCallback(presenter));
        }

        if (position != 0) {
            tvHintCategory.setVisibility(View.VISIBLE);
            ViewUtils.tintSpinnerText(this, sAddExpenseCategories);
        } else {
            tvHintCategory.setVisibility(View.INVISIBLE);
        }
        // Only when editing an existing expense, and only if the position differs from the one
        // preset by selectCategory, does the selection count as a form change.
        if (expense != null && categoryIndex != position) {
            presenter.onFormChanged();
        }
    }

    /**
     * Manda a la presenter la posición del proyecto seleccionado.
     *
     * @param position Índice del proyecto que ha sido seleccionado.
     */
    @OnItemSelected(R.id.sp_add_expense_projects)
    public void onProjectItemSelected(int position) {
        projectPosition = position - 1;
        // Passing -1 for the hint row lets the presenter handle the "no project" case when it
        // loads tasks.
        presenter.loadTasks(projectPosition);

        // Muestra una etiqueta sobre el spinner.
        if (position != 0) {
            tvHintProject.setVisibility(View.VISIBLE);
            ViewUtils.tintSpinnerText(this, sAddExpenseProjects);
        } else {
            tvHintProject.setVisibility(View.INVISIBLE);
        }

        // Any project other than the preset one clears ready, even when adding, so leaving
        // afterwards asks for confirmation.
        if (projectIndex != position) {
            presenter.ready = false;
        }

        if (expense != null && projectIndex != position) {
            presenter.onFormChanged();
        }
    }

    /**
     * Manda a la presenter la posición de la orden de trabajo.
     *
     * @param position Índice de la orden de trabajo que ha sido seleccionada.
     */
    @OnItemSelected(R.id.sp_add_expense_work_orders)
    public void onWorkOrderItemSelected(int position) {
        workOrderPosition = position - 1;
        // The work order chosen here drives the category list, completing the project, work order,
        // category cascade.
        presenter.loadCategories(workOrderPosition);

        // Muestra una etiqueta sobre el spinner.
        if (position != 0) {
            tvHintWorkOrder.setVisibility(View.VISIBLE);
            ViewUtils.tintSpinnerText(this, sAddExpenseWorkOrders);
        } else {
            tvHintWorkOrder.setVisibility(View.INVISIBLE);
        }

        if (expense != null && workOrderIndex != position) {
            presenter.onFormChanged();
        }
    }

    @OnItemSelected(R.id.sp_add_expense_currencies)
    public void onCurrencyItemSelected(int position) {
        // The currency adapter has no hint row, so the spinner position is used directly.
        currencyPosition = position;
        ViewUtils.tintSpinnerText(this, sAddExpenseCurrencies);

        if (expense != null && currencyIndex != position) {
            // Sets the flags directly instead of calling onFormChanged, with the same result that
            // leaving prompts for confirmation.
            presenter.modified = true;
            presenter.ready = false;
        }
    }

    /**
     * Escucha el evento de la duplicación.
     */
    @OnClick(R.id.iv_duplicate_button)
    public void onDuplicateButtonHasBeenClicked() {
        // Opens a new instance of this screen with the current expense and the DUPLICATE_FLAG
        // action; its OK result closes this form in onActivityResult.
        Intent intent = new Intent(this, AddExpenseActivity.class);
        intent.putExtra("action", DUPLICATE_FLAG);
        // Incluimos el objeto que queremos duplicar en el intent
        intent.putExtra("expense", expense);
        startActivityForResult(intent, DUPLICATE_FLAG);
    }

    /**
     * Sale del formulario.
     */
    @Override
    public void onBackPressed() {
        // Leaving silently needs both the first load finished and no pending changes; otherwise a
        // dialog asks whether to discard.
        if (presenter.firstLoad && presenter.ready) {
            super.onBackPressed();
        } else {
            // Alerta interpelante con el usuario.
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle(getString(R.string.gms_message_imputation_not_saved_title))
                    .setMessage(getString(R.string.gms_message_imputation_not_saved))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Discards changes by finishing without setting a result.
                            finish();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // Does nothing, so the dialog just closes and the form stays open.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.fab_add_expense_pick_image)
    public void onCameraFabClicked() {
        imagePicker.show(getSupportFragmentManager(), imagePicker.getTag());
    }

    /**
     * Sube la imagen seleccionada.
     * Solicita antes el permiso de lectura.
     *
     * @param path Ruta absoluta del archivo.
     */
    @Override
    public void uploadImage(final String path) {
        // READ_EXTERNAL_STORAGE is requested first; on grant, the presenter's transfer manager is
        // asked to download the file under the key built from the path, with FileSelectedCallback
        // reporting back to the presenter.
        com.karumi.dexter.Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new com.karumi.dexter.listener.single.PermissionListener() {
                    @Override public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                        // Permiso concedido, subir archivo.
                        presenter.s3TransferManager.downloadFile(S3TransferManager.buildFileKey(path, true),
                                new FileSelectedCallback(presenter));
                    }

                    // Continues straight to the system dialog without showing a rationale of its
                    // own.
                    @Override public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest request, PermissionToken token) {
                        // Continúa con la solicitud del permiso.
                        token.continuePermissionRequest();
                    }

                    // Indefinite length keeps the denial message on screen until the user
                    // dismisses it.
                    @Override public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
                        // Permiso denegado, muestra un mensaje.
                        Snackbar.make(toolbar, getResources().getString(R.string.permissions_denied_error_show_image), Snackbar.LENGTH_INDEFINITE).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Muestra una imagen de cabecera a partir de un archivo.
     * Permite visualización a pantalla completa.
     *
     * @param imageFile Archivo del que obtendrá la imagen.
     */
    @Override
    public void showFile(final File imageFile) {
        // Skipping both memory and network caches means a new file at an already used path is
        // shown with its current content instead of a cached image.
        RequestCreator request = Picasso.with(this).load(imageFile);
        MemoryPolicy memoryPolicy = MemoryPolicy.NO_CACHE;
        if (memoryPolicy == null) {
            throw new IllegalArgumentException("Memory policy cannot be null.");
        }
        request.memoryPolicy(memoryPolicy);
        NetworkPolicy networkPolicy = NetworkPolicy.NO_CACHE;
        if (networkPolicy == null) {
            throw new IllegalArgumentException("Network policy cannot be null.");
        }
        request.networkPolicy(networkPolicy);
        // fit scales the image to the header's measured size.
        request.fit();
        request.into(ivAddExpenseHeader, null);
        ivAddExpenseHeader.setVisibility(View.VISIBLE);
        // A tap opens the zoom screen for the same file, using the header view for the shared
        // transition.
        ivAddExpenseHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZoomSharedActivity.startWithFile(
                        AddExpenseActivity.this,
                        ivAddExpenseHeader,
                        imageFile
                );
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The whole text is matched as a regular expression against "0.19"; text that matches,
            // or any edit while the category spinner still shows its hint, is not reported as a
            // change.
            if (!s.toString().matches("0.19") && sAddExpenseCategories.getSelectedItemPosition() != 0) {
                presenter.onFormChanged();
            }
        }
    };

    /**
     * Recibe los datos de la actividad de la que se vuelve.
     * Define qué acción tomar en función del código de la petición.
     *
     * @param requestCode Código de la petición.
     * @param resultCode  Código de estado del resultado.
     * @param data        Intent con el resultado de la acción.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Cancelled or failed results are ignored, leaving the form flags untouched.
        if (resultCode == RESULT_OK) {
            File imageFile = null;
            if (requestCode == DUPLICATE_FLAG) {
                // Cerrar el formulario e indicarle a la Actividad child la
                // operación que se acaba de realizar.
                finishWithResult("duplicate", dateFrom, 1);
            } else if (requestCode == CAMERA_RESULT) {
                // The camera wrote its photo to the path kept by the transfer manager when the
                // capture was started.
                imageFile = new File(imageFiles.imagePath);
            } else if (requestCode == RESULT_LOAD_IMG) {
                InputStream imageStream = null;
                // Google Photos content URIs are read through the content resolver, decoded to a
                // bitmap and saved to a local file, since they may have no file path to resolve.
                if (data.getData().toString().startsWith("content://com.google.android.apps.photos.content")) {

                    try {
                        imageStream = getContentResolver().openInputStream(Uri.parse(data.getData().toString()));
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        imageFile = imageFiles.saveBitmap(this, bitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // Returns before the form flags are changed, so a failed read leaves the
                        // form as it was; the finally block still closes the stream.
                        return;
                    } finally {
                        try {
                            if (imageStream != null) {
                                imageStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Si no, intentamos crear un archivo a partir de la ruta contenida en la uri.
                    imageFile = new File(S3TransferManager.getPathFromUri(this, data.getData()));

                    try {
                        imageFiles.copyAndUpload(imageFile, imageFiles.createImageFile(this));
                    } catch (IOException e) {
                        timber.log.Timber.e(e, "No se ha podido crear un archivo temporal! %s", e.getMessage());
                        // A failed temporary file also returns early, leaving the header and flags
                        // unchanged.
                        return;
                    }
                }
            }
            if (imageFile != null) {
                // Unlike showFile, this load uses Picasso's default caching and no zoom click
                // handler is attached.
                Picasso.with(this).load(imageFile).into(ivAddExpenseHeader, null);
                ivAddExpenseHeader.setVisibility(View.VISIBLE);
            }
            // Every successful result that reaches this point, whatever its source, marks the form
            // as modified and not ready. Leaving then asks for confirmation.
            presenter.ready = false;
            presenter.modified = true;
        }
    }

    /**
     * Abre el selector de fecha al levantar el dedo sobre uno de los campos de fecha.
     *
     * @param view        Vista que ha recibido el evento.
     * @param motionEvent Evento que indica qué está pasando en la vista.
     * @return Verdadero si el evento se ha gestionado en uno de los campos de fecha.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP opens the picker, so the press itself still reaches the field.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.et_add_expense_date_from:
                    // The from picker opens on the date already in the field, or today if it
                    // cannot be parsed.
                    presenter.pickDate(0, DateUtils.parseCalendarOrToday(etAddExpenseDateFrom.getText().toString(), null));
                    return true;
                case R.id.et_add_expense_date_to:
                    // The to picker also receives the from-date text along with its own field's
                    // text. Returning true keeps the EditText from handling the release itself.
                    presenter.pickDate(1, DateUtils.parseCalendarOrToday(etAddExpenseDateTo.getText().toString(), etAddExpenseDateFrom.getText().toString()));
                    return true;
            }
        }
        return false;
    }

    /**
     * Keeps the input order, so spinner position minus one maps back to the same index in the
     * presenter's lists; an empty input gives an empty list.
     */
    private static List<String> namesOf(List<Imputacion> imputaciones) {
        List<String> names = new ArrayList<>(imputaciones.size());
        for (Imputacion i : imputaciones)
            names.add(i.text);
        return names;
    }

    /**
     * Same order as namesOf, so codes and names stay aligned by index for the currency adapter.
     */
    private static List<String> codesOf(List<Imputacion> imputaciones) {
        List<String> names = new ArrayList<>(imputaciones.size());
        for (Imputacion i : imputaciones)
            names.add(i.recordId);
        return names;
    }

    /**
     * Activa el dialog del selector de fechas.
     * Determina en qué campo debe asociar la cadena que atrape del picker y muestra el diálogo.
     *
     * @param calendarType Tipo de calendario que se quiere mostrar. 0 es desde; 1 es hasta.
     * @param calendar     Objeto Calendar para generar el DatePickerDialog.
     */
    @Override
    public void showDatePicker(int calendarType, Calendar calendar) {
        // Bundle para almacenar el tipo de calendario y la fecha seleccionada.
        Bundle bundle = new Bundle();
        // The fragment reads the type back to report which field to fill, and the date as epoch
        // milliseconds to set its initial day.
        bundle.putInt("calendarType", calendarType);
        bundle.putLong("calendarDate", calendar.getTimeInMillis());

        // Instancia el DatePickerFragment e inicializa sus componentes.
        DialogFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setArguments(bundle);
        // Uses the framework fragment manager because DatePickerFragment is an
        // android.app.DialogFragment, unlike the support-library image picker.
        datePickerFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Recibe la fecha seleccionada en el picker y envía a la presenter el tipo y ambas fechas.
     *
     * @param date         Fecha seleccionada.
     * @param calendarType Tipo de calendario seleccionado.
     */
    @Override
    public void onDateSelected(String date, int calendarType) {
        // Any picked date clears ready, so leaving afterwards asks for confirmation.
        presenter.ready = false;
        if (calendarType == 0) {
            dateFrom = date;
            etAddExpenseDateFrom.setText(date);
            // A new from-date reloads the imputable projects, which the presenter fetches again
            // for the new date.
            presenter.loadImputableProjects();
        } else if (calendarType == 1) {
            dateTo = date;
            etAddExpenseDateTo.setText(date);
        }
        // dateFrom or dateTo can still be null here if only one date was ever set.
        presenter.validateDateRange(calendarType, dateFrom, dateTo);
    }

    /**
     * Vacía el campo de la fecha hasta.
     */
    @Override
    public void onDateCleared() {
        // Only the text is cleared; getDateTo reads the EditText, so it returns an empty string
        // afterwards while dateTo keeps its value.
        etAddExpenseDateTo.setText("");
    }

    /**
     * Establece el valor del campo de la fecha desde en el formulario.
     */
    @Override
    public void setDateFromValue(String date) {
        dateFrom = date;
        etAddExpenseDateFrom.setText(dateFrom);
    }

    @Override
    public void showText(String date) {
        // Same effect as setDateFromValue: it updates both the stored from-date and the field.
        dateFrom = date;
        etAddExpenseDateFrom.setText(dateFrom);
    }

    @Override
    public void setDateTo(String date) {
        dateTo = date;
        etAddExpenseDateTo.setText(dateTo);
    }

    @Override
    public String getDateFrom() {
        return etAddExpenseDateFrom.getText().toString();
    }

    @Override
    public String getDateTo() {
        return etAddExpenseDateTo.getText().toString();
    }

    /**
     * Establece los proyectos en su Spinner, precedidos del hint.
     *
     * @param list Lista de proyectos.
     */
    @Override
    public void showProjects(List<Imputacion> list) {
        // The hint goes in at index 0, so list item i appears at spinner position i + 1.
        List<String> projects = namesOf(list);
        projects.add(0, getString(R.string.gms_hint_project));
        projectsAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, projects);
        projectsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sAddExpenseProjects.setAdapter(projectsAdapter);
    }

    /**
     * Establece un proyecto de la lista.
     *
     * @param project elemento seleccionado
     */
    @Override
    public void selectProject(String project) {
        if (projectsAdapter.getCount() > 0 && project != null) {
            // ArrayAdapter.getPosition returns -1 when the name is not in the list; the position
            // stored here becomes the baseline for onProjectItemSelected.
            projectIndex = projectsAdapter.getPosition(project);
            sAddExpenseProjects.setSelection(projectIndex);
        }
    }

    @Override
    public void setWorkOrders(List<Imputacion> list) {
        List<String> workOrders = namesOf(list);
        workOrders.add(0, getString(R.string.gms_hint_work_order));
        workOrdersAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, workOrders);
        workOrdersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sAddExpenseWorkOrders.setAdapter(workOrdersAdapter);
    }

    @Override
    public void selectWorkOrder(String order) {
        if (workOrdersAdapter.getCount() > 0 && order != null) {
            // When the work order is missing from the loaded list, a message is shown instead of
            // changing the selection.
            workOrderIndex = workOrdersAdapter.getPosition(order);
            if (workOrderIndex != -1) {
                sAddExpenseWorkOrders.setSelection(workOrderIndex);
            } else {
                showMessage2(R.string.gms_message_work_order_error);
            }
        }
    }

    /**
     * Guarda las categorías proporcionadas en una lista.
     * Une el hint al comienzo de la lista.
     *
     * @param list Lista de categorías.
     */
    @Override
    public void setCategories(List<Imputacion> list) {
        // As with projects, the hint at index 0 is why onExpenseCategoryItemSelected subtracts
        // one.
        List<String> categories = namesOf(list);
        categories.add(0, getString(R.string.expense_hint_add_expense_category));
        categoriesAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, categories);
        categoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sAddExpenseCategories.setAdapter(categoriesAdapter);
    }

    /**
     * Establece una categoría de la lista.
     *
     * @param category elemento seleccionado
     */
    @Override
    public void selectCategory(String category) {
        if (categoriesAdapter.getCount() > 0 && category != null) {
            // Stored as the baseline that onExpenseCategoryItemSelected compares against to detect
            // a user change.
            categoryIndex = categoriesAdapter.getPosition(category);
            sAddExpenseCategories.setSelection(categoryIndex);
        }
    }

    @Override
    public void showCostCenters(List<Imputacion> list) {
        // No hint row is added here, so currency spinner positions match list indexes directly.
        currenciesAdapter = new CurrencyAdapter(this, codesOf(list), namesOf(list));
        sAddExpenseCurrencies.setAdapter(currenciesAdapter);
    }

    @Override
    public void selectCurrency(String currency) {
        if (currenciesAdapter.getCount() > 0 && currency != null) {
            // Stored as the baseline that onCurrencyItemSelected compares against.
            currencyIndex = currenciesAdapter.getPosition(currency);
            sAddExpenseCurrencies.setSelection(currencyIndex);
        }
    }

    @Override
    public void showMessage2(int id) {
        // Shows the message on the window's content root rather than a specific view.
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), id, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        pbAddExpense.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbAddExpense.setVisibility(View.GONE);
    }

    @Override
    public void showSendError() {
        showMessage(R.string.error_gms_send_failure);
    }

    @Override
    public void finishWithResult(String res, String date, int imputaciones) {
        Intent intent = new Intent();
        // The caller receives the kind of operation, a date and a counter of imputations in these
        // extras along with RESULT_OK.
        intent.putExtra("operationFinalized", res);
        intent.putExtra("date", date);
        intent.putExtra("items_counter", imputaciones);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Establece la cantidad en unidades.
     *
     * @param units Unidades.
     */
    @Override
    public void setUnits(int units) {
        etAddExpenseUnits.setText(String.valueOf(units));
    }

    @Override
    public int getProjectPosition() {
        return projectPosition;
    }

    @Override
    public int getWorkOrderPosition() {
        return workOrderPosition;
    }

    @Override
    public int getCategoryPosition() {
        return categoryPosition;
    }

    @Override
    public String getUnits() {
        return etAddExpenseUnits.getText().toString();
    }

    @Override
    public String getUnitPrice() {
        return etAddExpenseUnitPrice.getText().toString();
    }

    @Override
    public void setUnitPrice(double value) {
        // String.valueOf(double) always prints a decimal part, e.g. 3.0 becomes "3.0" and 12.5
        // stays "12.5".
        etAddExpenseUnitPrice.setText(String.valueOf(value));
    }

    @Override
    public void showExtraActions() {
        bAddExpenseRemove.setVisibility(View.VISIBLE);
        ivActionButton.setVisibility(View.VISIBLE);
        bAddSendExpense.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        tvSectionTitle.setText(titleId);
    }

    @Override
    public void showDuplicateButton() {
        ivDuplicateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCurrencyPosition() {
        return currencyPosition;
    }

    @Override
    public void enableUnitPriceInput() {
        // setFocusableInTouchMode(true) also makes the view focusable again, undoing the lock that
        // showExpense applies.
        etAddExpenseUnitPrice.setFocusableInTouchMode(true);
        etAddExpenseUnitPrice.setClickable(true);
        sAddExpenseCurrencies.setEnabled(true);
    }

    @Override
    public void showExpense(Imputacion imputacion) {
        // The price comes from the imputation and is locked: the field can no longer take focus or
        // clicks, and the currency spinner is disabled.
        etAddExpenseUnitPrice.setText(String.valueOf(imputacion.precio));

        etAddExpenseUnitPrice.setFocusable(false);
        etAddExpenseUnitPrice.setClickable(false);

        // Relies on showCostCenters having created currenciesAdapter; the imputation's currency is
        // looked up by getPosition.
        sAddExpenseCurrencies.setSelection(currenciesAdapter.getPosition(imputacion.moneda));
        sAddExpenseCurrencies.setEnabled(false);
    }

    @Override
    public void setComment(String comment) {
        etAddExpenseComment.setText(comment);
    }

    @Override
    public String getComment() {
        return etAddExpenseComment.getText().toString();
    }

    @Override
    public void applyUnitsFilter() {
        // Replaces every filter on the units field with a single MinValueInputFilter.
        etAddExpenseUnits.setFilters(new InputFilter[] { new MinValueInputFilter() });
    }
}
