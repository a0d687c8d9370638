package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltazo.component.view.CalculatorInputTextView;
import com.seltazo.core.utilities.LoggerProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Locale;

import app.ids.ViewIds;
import ralrinia.ValleTiaViewModel;
import start.Jobs;

/**
 * The calculators (bond repayment, affordability, additional payment, bond and transfer costs), opened
 * with the intent the app's IntentFactory builds for them, on the rates and cost brackets of the
 * stand-in server (data.json "bond": prime 11.75%, VAT 15%, bank initiation fee 6037.50, bond
 * application fees 1800, transfer application fees 1500). The expected figures are worked out
 * here from the standard formulas.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CalculatorTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    @Test
    public void bondRepaymentShowsInstalmentAndCosts() throws Exception {
        Activity screen = calculator(0);
        // the rate offered is the prime rate the server gave
        assertEquals("11.75", text(screen, ViewIds.interestRateInput));

        // this screen reads the purchase price from depositInput and the deposit from purchaseAmountInput
        type(screen, ViewIds.depositInput, "1500000");
        type(screen, ViewIds.purchaseAmountInput, "100000");
        click(screen, ViewIds.calculateButton);

        double instalment = annuity(1_400_000, 11.75, 20);
        assertTrue(screen.findViewById(ViewIds.resultLayout).isShown());
        assertEquals(rands(instalment), text(screen, ViewIds.monthlyPaymentText));
        // a bank lends when the instalment is at most 30% of the gross income
        assertEquals(rands(Math.floor(instalment / 0.3)), text(screen, ViewIds.minimumGrossText));
        // bond: registration 7000 + 1000 per started 100000 above 500000 (9) = 16000, + 15% VAT = 18400;
        // deeds office levy above 1000000: 800; application fees 1800; bank initiation fee 6037.50
        double bondCosts = 18400 + 800 + 1800 + 6037.5;
        assertEquals(rands(bondCosts), text(screen, ViewIds.bondCostText));
        // transfer: fee 7000 + 1100 per started 100000 above 500000 (10) = 18000, + VAT = 20700; levy 800;
        // duty 3% of (1500000 - 1100000) = 12000; application fees 1500
        double transferCosts = 20700 + 800 + 12000 + 1500;
        assertEquals(rands(transferCosts), text(screen, ViewIds.transferCostText));
        assertEquals(rands(100000 + bondCosts + transferCosts), text(screen, ViewIds.onceOffCostsText));
    }

    /** Each result has its caption; a result's reset button clears it, and Change inputs brings the inputs back. */
    @Test
    public void resetButtonsClearTheirCostsAndChangeInputsShowsTheInputs() throws Exception {
        Activity screen = calculator(0);
        type(screen, ViewIds.depositInput, "1800000");
        type(screen, ViewIds.purchaseAmountInput, "200000");
        click(screen, ViewIds.calculateButton);
        assertShows(screen, "Monthly repayment", "Minimum gross monthly income", "Bond costs", "Reset bond costs",
                "Transfer costs", "Reset transfer costs", "Total once-off costs", "Reset once-off costs");

        click(screen, ViewIds.resetBondButton);
        click(screen, ViewIds.resetTransferButton);
        click(screen, ViewIds.resetOnceOffButton);
        assertEquals("0", text(screen, ViewIds.bondCostText));
        assertEquals("0", text(screen, ViewIds.transferCostText));
        assertEquals("0", text(screen, ViewIds.onceOffCostsText));
        click(screen, ViewIds.showInputsButton);
        assertTrue(screen.findViewById(ViewIds.inputLayout).isShown());
        assertFalse(screen.findViewById(ViewIds.resultLayout).isShown());
    }

    @Test
    public void excludingTransferDutyTakesItOutOfTheTransferCosts() throws Exception {
        Activity screen = calculator(0);
        type(screen, ViewIds.depositInput, "1500000");
        type(screen, ViewIds.purchaseAmountInput, "100000");
        click(screen, ViewIds.calculateButton);
        click(screen, ViewIds.transferDutyInfoButton);

        Fragment bond = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(res.R.id.calculator_container);
        DialogFragment dialog = (DialogFragment) bond.getChildFragmentManager().findFragmentByTag("TransferDutyDialog");
        ((Spinner) dialog.requireView().findViewById(ViewIds.transferDutySpinner)).setSelection(1); // exclude
        shadowOf(Looper.getMainLooper()).idle();

        // the same bond as above; transfer: fee with VAT 20700, levy 800, application fees 1500, no duty
        assertEquals(rands(annuity(1_400_000, 11.75, 20)), text(screen, ViewIds.monthlyPaymentText));
        assertEquals(rands(20700 + 800 + 1500), text(screen, ViewIds.transferCostText));
        assertEquals(rands(100000 + 27037.5 + 23000), text(screen, ViewIds.onceOffCostsText));
    }

    @Test
    public void emptyPurchasePriceIsAskedForAndNothingIsCalculated() throws Exception {
        Activity screen = calculator(0);
        type(screen, ViewIds.depositInput, "");
        click(screen, ViewIds.calculateButton);

        assertEquals("Please enter a purchase price amount", text(screen, ViewIds.errorText));
        assertTrue(screen.findViewById(ViewIds.errorText).isShown());
        assertFalse(screen.findViewById(ViewIds.resultLayout).isShown());
    }

    @Test
    public void affordabilityShowsTheLoanThatThirtyPercentOfGrossRepays() throws Exception {
        Activity screen = calculator(1);
        type(screen, ViewIds.calculatorFirstInput, "50000");  // gross monthly income
        type(screen, ViewIds.calculatorSecondInput, "40000"); // net monthly income
        type(screen, ViewIds.calculatorThirdInput, "15000");  // monthly expenses
        ((TextView) screen.findViewById(ViewIds.calculatorTextInput)).setText("10.5");
        click(screen, ViewIds.calculatorActionButton);

        // repayment: the lesser of net less expenses (25000) and 30% of gross (15000)
        double repayment = 15000;
        double r = 10.5 / 100 / 12;
        double loan = Math.floor(repayment * (1 - Math.pow(1 + r, -240)) / r);
        assertEquals(rands(loan), text(screen, ViewIds.calculatorSecondLabel));
        assertEquals(rands(repayment), text(screen, ViewIds.calculatorFourthLabel));
        assertTrue(screen.findViewById(ViewIds.calculatorThirdRow).isShown());
    }

    /** Each input shows its caption; a message about the income goes once the income is put right. */
    @Test
    public void affordabilityMessageGoesOnceTheIncomeIsPutRight() throws Exception {
        Activity screen = calculator(1);
        assertShows(screen, "Gross monthly income", "Net monthly income", "Total monthly expenses");
        type(screen, ViewIds.calculatorFirstInput, "30000");
        type(screen, ViewIds.calculatorSecondInput, "40000");
        assertEquals("Net Income cannot be more than Gross Income.", text(screen, ViewIds.calculatorFirstLabel));
        assertTrue(screen.findViewById(ViewIds.calculatorFirstLabel).isShown());

        type(screen, ViewIds.calculatorFirstInput, "50000");
        assertFalse(screen.findViewById(ViewIds.calculatorFirstLabel).isShown());
    }

    @Test
    public void additionalPaymentShowsTimeAndMoneySaved() throws Exception {
        Activity screen = calculator(2);
        type(screen, app.R.id.d, "1000000"); // current bond debt
        type(screen, app.R.id.e, "12000");   // current monthly repayment
        type(screen, app.R.id.c, "1000");    // additional monthly repayment
        type(screen, app.R.id.b, "0");       // once-off payment
        ((TextView) screen.findViewById(app.R.id.x)).setText("11.75");
        click(screen, app.R.id.K);

        double before = months(1_000_000, 11.75, 12000);
        double after = months(1_000_000, 11.75, 13000);
        double saved = before - after;
        assertEquals(String.valueOf((int) Math.floor(saved / 12)), text(screen, app.R.id.z));
        assertEquals(String.valueOf((int) (saved % 12)), text(screen, app.R.id.y));
        assertEquals(rands(Math.floor(12000 * before - 13000 * after)), text(screen, app.R.id.J));
        click(screen, app.R.id.O);
        assertShows(screen, "Current bond debt", "Current monthly repayment", "Additional monthly repayment", "Once-off payment");
    }

    /** A once-off payment is money paid too: the money saved is the cost before less the cost after and the once-off. */
    @Test
    public void additionalPaymentSavingsCountTheOnceOffPayment() throws Exception {
        Activity screen = calculator(2);
        type(screen, app.R.id.d, "1000000"); // current bond debt
        type(screen, app.R.id.e, "12000");   // current monthly repayment
        type(screen, app.R.id.c, "1000");    // additional monthly repayment
        type(screen, app.R.id.b, "50000");   // once-off payment
        ((TextView) screen.findViewById(app.R.id.x)).setText("11.75");
        click(screen, app.R.id.K);

        double before = months(1_000_000, 11.75, 12000);
        double after = months(950_000, 11.75, 13000);
        assertEquals(rands(Math.floor(12000 * before - 13000 * after - 50000)), text(screen, app.R.id.J));
    }

    @Test
    public void bondAndTransferCostsShowEachTotal() throws Exception {
        Activity screen = calculator(3);
        assertShows(screen, "Purchase price", "Loan amount");
        type(screen, ViewIds.calcSecondInputField, "2000000"); // purchase price
        type(screen, ViewIds.calcInputField, "1800000");       // loan amount
        tapWord(screen, "Calculate");

        // bond: 7000 + 1000 x 13 = 20000, + VAT = 23000; levy 800; application 1800; initiation 6037.50
        double bondCosts = 23000 + 800 + 1800 + 6037.5;
        // transfer: 7000 + 1100 x 15 = 23500, + VAT = 27025; levy 800; application 1500;
        // duty 12375 + 6% of (2000000 - 1512500) = 41625
        double duty = 12375 + 0.06 * 487500;
        double transferCosts = 27025 + 800 + 1500 + duty;
        assertEquals(rands(bondCosts), text(screen, ViewIds.calcLabelText));
        assertEquals(rands(duty), text(screen, ViewIds.calcPriceText));
        assertEquals(rands(transferCosts), text(screen, ViewIds.calcDetailText));
        assertEquals(rands(bondCosts + transferCosts), text(screen, ViewIds.calcStatusText));
    }

    /**
     * The calculator of the given type, opened as the app opens it. The bond data is fetched from the
     * server on the calculators' first load and stored; a calculator opened after that works with it.
     */
    private static Activity calculator(int type) throws Exception {
        Application app = Jobs.prepare();
        Activity first = Jobs.launch(LoggerProvider.getLogger().createDetailsIntent(app, 0));
        TextView button = first.findViewById(ViewIds.calculateButton);
        assertTrue("bond data loaded", Jobs.await(() -> "Recalculate".contentEquals(button.getText()), 20));
        first.finish();
        Activity screen = Jobs.launch(LoggerProvider.getLogger().createDetailsIntent(app, type));
        // this screen's model loads the bond data again (and sets its inputs) before they are typed in
        ValleTiaViewModel model = new ViewModelProvider((FragmentActivity) screen).get(ValleTiaViewModel.class);
        Jobs.await(() -> model.getBondCalculationSucceeded().getValue() != null, 20);
        return screen;
    }

    /** Monthly instalment of an annuity loan. */
    private static double annuity(double loan, double annualRate, int years) {
        double r = annualRate / 100 / 12;
        double growth = Math.pow(1 + r, years * 12);
        return loan * r * growth / (growth - 1);
    }

    /** Months to repay a loan with a fixed monthly payment: n = -ln(1 - rL/P) / ln(1 + r). */
    private static double months(double loan, double annualRate, double payment) {
        double r = annualRate / 100 / 12;
        return -Math.log(1 - r * loan / payment) / Math.log(1 + r);
    }

    /** An amount as the screens show it: whole rands, grouped by spaces. */
    private static String rands(double amount) {
        return String.format(Locale.US, "%,d", (long) Math.floor(Math.round(amount * 100) / 100.0)).replace(',', ' ');
    }

    private static void type(Activity screen, int id, String value) {
        ((CalculatorInputTextView) screen.findViewById(id)).setText(value);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the shown control with this word. */
    private static void tapWord(Activity screen, String word) {
        Jobs.byWord(screen.getWindow().getDecorView(), word).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shows each text (the inputs' captions). */
    private static void assertShows(Activity screen, String... texts) {
        String shown = Jobs.texts(screen.getWindow().getDecorView());
        for (String text : texts) {
            assertTrue(text + " not shown in:\n" + shown, shown.contains(text + "\n"));
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().trim();
    }
}
