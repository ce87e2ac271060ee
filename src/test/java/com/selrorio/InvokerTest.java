package com.selrorio;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad screen starts through the ad SDK's stand-in and shows a banner in its layout's container. */
@RunWith(RobolectricTestRunner.class)
public class InvokerTest {

	@Test
	public void showsAdLayoutWithBannerInItsContainer() {
		Invoker invoker = Robolectric.buildActivity(Invoker.class).setup().get();
		ViewGroup content = (ViewGroup) invoker.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		ViewGroup adLayout = (ViewGroup) content.getChildAt(0);
		assertEquals(1, adLayout.getChildCount());
		assertTrue(adLayout.getChildAt(0) instanceof AdViewLayout);
	}
}
