/* Sits in the union SDK stand-in's package so that it can hold paid orders for the game to find. */
package com.vivo.unionsdk.open;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.cocos2dx.cpp.Game.*;
import static org.junit.Assert.*;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.SplashActivity;
import org.cocos2dx.cpp.util.VivoUnionHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnionJobsTest {

    /**
     * paidOrders is a static list, so it outlives a test; clearing it after each one keeps orders
     * queued by one test out of the next.
     */
    @After
    public void forgetOrders() {
        VivoUnionSDK.paidOrders.clear();
    }

    @Test
    public void missedOrdersFoundAtLoginAreReportedTogether() {
        // Two paid orders wait before launch; with consent given, starting the splash is expected
        // to report both in one call and leave the list empty.
        VivoUnionSDK.paidOrders.addAll(asList(new OrderResultInfo("T1"), new OrderResultInfo("T2")));
        giveConsent();

        launch(SplashActivity.class);

        assertTrue(logs("VivoUnionSDK").contains("reportOrderComplete [T1, T2] pay"));
        assertTrue(VivoUnionSDK.paidOrders.isEmpty());
    }

    @Test
    public void theHelperHandsEachCallToTheSdk() {
        // Launching the game first gives the helper a live activity to pass to each call.
        Activity game = launch(AppActivity.class).get();
        List<Boolean> answers = new ArrayList<>();
        List<List<OrderResultInfo>> batches = new ArrayList<>();
        VivoUnionSDK.paidOrders.add(new OrderResultInfo("T1"));

        VivoUnionHelper.initSdk(game, false);
        VivoUnionHelper.payV2(game, new VivoPayInfo(), answers::add);
        VivoUnionHelper.payNowV2(game, new VivoPayInfo(), answers::add, 1);
        VivoUnionHelper.registerMissOrderEventHandler(game, batches::add);
        VivoUnionHelper.queryMissOrderResult("uid");
        // By the expected log below, a false flag reports as consume, a blank number and an empty
        // list add no line, and the list form reports as pay.
        VivoUnionHelper.reportOrderComplete("T1", false);
        VivoUnionHelper.reportOrderComplete("", true);
        VivoUnionHelper.reportOrderComplete(Collections.<String>emptyList());
        VivoUnionHelper.reportOrderComplete(singletonList("T2"));
        VivoUnionHelper.reportRoleInfo(new VivoRoleInfo("1", "2", "3", "4", "5"));

        // Both pay calls answer the callback with false.
        assertEquals(asList(false, false), answers);
        // The query hands the queued order T1 to the registered handler as the first batch.
        assertEquals("T1", batches.get(0).get(0).getTransNo());
        assertEquals(asList("initSdk YOUR_VIVO_APP_ID, privacy passed: true", "reportOrderComplete [T1] consume",
                "reportOrderComplete [T2] pay", "reportRoleInfo 1, 2, 3, 4, 5"), logs("VivoUnionSDK"));
        // The queried order is taken off the list.
        assertTrue(VivoUnionSDK.paidOrders.isEmpty());
    }
}
