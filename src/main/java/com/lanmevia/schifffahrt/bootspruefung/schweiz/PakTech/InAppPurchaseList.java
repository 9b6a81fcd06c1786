/*
 * A screen for buying a remove-ads product and five paid categories (NQ, SP1, SP2, K, ALL).
 * onCreate binds the views, opens a BillingProcessor with this activity as its handler, and sets
 * each button and lock icon from the shared state in App. A tap resolves a product id and asks
 * billing to buy it. The result comes back through onActivityResult into the library, which calls
 * onProductPurchased. That method flips the flags in App and redraws the buttons. The processor is
 * released in onDestroy.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class InAppPurchaseList extends BaseActivity implements BillingProcessor.IBillingHandler, View.OnClickListener {

    /**
     * Launches this screen from any context with no extras; everything shown comes from App state.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InAppPurchaseList.class);
        context.startActivity(intent);
    }

    @Bind(R.id.btnRemoveAdd)
    FancyButton btnRemoveAdd;
    @Bind(R.id.btnRemoveAddNQ)
    FancyButton btnRemoveAddNQ;
    @Bind(R.id.btnRemoveAddSP1)
    FancyButton btnRemoveAddSP1;
    @Bind(R.id.btnRemoveAddSP2)
    FancyButton btnRemoveAddSP2;
    @Bind(R.id.btnRemoveAddK)
    FancyButton btnRemoveAddK;
    @Bind(R.id.btnRemoveAddAll)
    FancyButton btnRemoveAddAll;

    @Bind(R.id.imgLockNQ)
    ImageView imgLockNQ;
    @Bind(R.id.imgLockSP1)
    ImageView imgLockSP1;
    @Bind(R.id.imgLockSP2)
    ImageView imgLockSP2;
    @Bind(R.id.imgLockK)
    ImageView imgLockK;
    @Bind(R.id.imgLockAll)
    ImageView imgLockAll;

    /**
     * Created in onCreate and released in onDestroy; purchase and onActivityResult dereference it,
     * so they rely on onCreate having run.
     */
    BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        setThemes(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before any bound field is touched, since the fields below stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        // Only the remove-ads button gets the app's current font.
        btnRemoveAdd.setCustomTextFont(App.getCurrentFont(this));
        // Billing becomes usable only after the library connects; until then purchase does
        // nothing.
        bp = new BillingProcessor(this, Constants.APP_API, this);

        // Button states come from App flags as they stand when the screen opens; later changes
        // arrive through onProductPurchased.
        setBillingButtons();

        imgLockNQ.setImageResource(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.NQ).icon);
        imgLockSP1.setImageResource(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.SP1).icon);
        imgLockSP2.setImageResource(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.SP2).icon);
        imgLockK.setImageResource(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.K).icon);
        imgLockAll.setImageResource(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.ALL).icon);

    }

    /**
     * For each of the six products: if not owned, the text is the buy string and the button is
     * enabled; if owned, it shows the bought string and is disabled, so an owned product cannot be
     * bought again here.
     */
    private void setBillingButtons() {
        if (!App.REMOVE_ADS) {
            btnRemoveAdd.setText(getResources().getString(R.string.buy));
            btnRemoveAdd.setEnabled(true);
        } else {
            btnRemoveAdd.setText(getResources().getString(R.string.baught));
            btnRemoveAdd.setEnabled(false);
        }

        if (!App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.NQ).paid) {
            btnRemoveAddNQ.setText(getResources().getString(R.string.buy));
            btnRemoveAddNQ.setEnabled(true);
        } else {
            btnRemoveAddNQ.setText(getResources().getString(R.string.baught));
            btnRemoveAddNQ.setEnabled(false);
        }

        if (!App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.SP1).paid) {
            btnRemoveAddSP1.setText(getResources().getString(R.string.buy));
            btnRemoveAddSP1.setEnabled(true);
        } else {
            btnRemoveAddSP1.setText(getResources().getString(R.string.baught));
            btnRemoveAddSP1.setEnabled(false);
        }

        if (!App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.SP2).paid) {
            btnRemoveAddSP2.setText(getResources().getString(R.string.buy));
            btnRemoveAddSP2.setEnabled(true);
        } else {
            btnRemoveAddSP2.setText(getResources().getString(R.string.baught));
            btnRemoveAddSP2.setEnabled(false);
        }

        if (!App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.K).paid) {
            btnRemoveAddK.setText(getResources().getString(R.string.buy));
            btnRemoveAddK.setEnabled(true);
        } else {
            btnRemoveAddK.setText(getResources().getString(R.string.baught));
            btnRemoveAddK.setEnabled(false);
        }

        if (!App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.ALL).paid) {
            btnRemoveAddAll.setText(getResources().getString(R.string.buy));
            btnRemoveAddAll.setEnabled(true);
        } else {
            btnRemoveAddAll.setText(getResources().getString(R.string.baught));
            btnRemoveAddAll.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();

        super.onDestroy();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // This uses endsWith, not equals, so any product id ending in REMOVE_ADS_ID counts. A
        // category is unlocked by its own product id.
        if (productId.endsWith(Constants.REMOVE_ADS_ID)) {
            // Only the in-memory flag in App is written here.
            App.REMOVE_ADS = true;
        }
        // Categories match by exact id, so each category's flag is set only by its own product;
        // buying ALL sets just the ALL entry.
        for (String key : App.CATAGORY_KEYS) {
            if (productId.equals(App.CATAGOIRES_PAID.get(key).Id))
                App.CATAGOIRES_PAID.get(key).paid = true;
        }
        // Redraws so the product just bought turns disabled.
        setBillingButtons();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The buy flow's result goes to the billing library, which checks it and reports it here.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * Billing errors change nothing, so the buttons keep their previous state.
     */
    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    public void onBillingInitialized() {

    }

    /**
     * A tap before billing has initialized is silently ignored.
     */
    private void purchase(String product) {
        if (bp.isInitialized())
            bp.purchase(this, product);
    }

    @Override
    @OnClick({R.id.btnRemoveAdd, R.id.btnRemoveAddNQ, R.id.btnRemoveAddK, R.id.btnRemoveAddSP1, R.id.btnRemoveAddSP2, R.id.btnRemoveAddAll})
    public void onClick(View view) {

        // Remove-ads uses the constant id directly, while each category button buys the Id stored
        // in its App entry.
        switch (view.getId()) {
            case R.id.btnRemoveAdd:
                purchase(Constants.REMOVE_ADS_ID);
                break;
            case R.id.btnRemoveAddNQ:
                purchase(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.NQ).Id);
                break;
            case R.id.btnRemoveAddSP1:
                purchase(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.SP1).Id);
                break;
            case R.id.btnRemoveAddSP2:
                purchase(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.SP2).Id);
                break;
            case R.id.btnRemoveAddK:
                purchase(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.K).Id);
                break;
            case R.id.btnRemoveAddAll:
                purchase(App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.ALL).Id);
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action-bar up arrow closes the screen instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
