/*
 * Halves an integer score string into a star rating in half steps.
 */
package cn.cytadex.ddd.artery.consigner.util.review;

import android.text.TextUtils;

/**
 * 星星评价乘以2
 * 
 */
public class ReviewUtil {

	/**
	 * 评分
	 */
	public static float getRank(String score) {
		int sc = Integer.parseInt(TextUtils.isEmpty(score) ? "0" : score);
		int n1 = sc / 2;
		int n2 = sc % 2;

		float number = n1;
		// An odd score adds a half star, e.g. 7 gives 3 plus 0.5, so 3.5.
		if (n2 > 0) {
			number = (float) (n1 + 0.5);
		}
		return number;
	}

}
