/*
 * Holds one week number, with equality and hash based only on that number. Two items for week 5
 * are therefore equal and share the hash code 5.
 */
package com.jalnero.hitzee.components.week;

public class WeekSpinnerItem {

	private int weekNumber;

	public WeekSpinnerItem(int weekNumber) {
		this.weekNumber = weekNumber;
	}

	public int getWeekNumber() {
		return weekNumber;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		WeekSpinnerItem that = (WeekSpinnerItem) o;

		if (weekNumber != that.weekNumber)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		return weekNumber;
	}
}
