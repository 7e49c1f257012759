/*
 * Scrapes one directory entry from a jsoup Element into seven string fields, then carries them
 * between Android components as a Parcelable. Name, location, email, contact numbers and photo URL
 * are each read with CSS selectors on the same element, and a field whose markup is absent ends up
 * empty or null. The Parcel constructor reads the strings in exactly the order writeToParcel
 * writes them. A new field must therefore go at the same position in both, or every later field
 * shifts.
 */
package com.calrebex.myvector.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrebex.myvector.utils.view.ViewUtils;

import org.jsoup.nodes.Element;

@SuppressWarnings("CanBeFinal")
public final class DirectoryEmployee implements Parcelable {
	public String imageUrl;
	public String name;
	public String city;
	public String area;
	public String email;
	public String phone;
	public String cellphone;

	public DirectoryEmployee(Element element) {
		name = element.select("h3").text();
		city = ViewUtils.substringBefore(element.select("div[class=location]").text(), "*");
		area = ViewUtils.substringAfter(element.select("div[class=location]").text(), "*");
		// The address comes from the title attribute of the btn-ivp link, not from its text or
		// href.
		email = element.select("a[class=btn-ivp]").attr("title");
		// The contact block holds the phone and, optionally, the cellphone, separated by "*"
		if (ViewUtils.startsWithDigit(ViewUtils.substringBefore(element.select("div[class=contact]").text().trim(), "*")) || ViewUtils.substringBefore(element
				.select("div[class=contact]").text().trim(), "*").startsWith("+")) {
			// Reached only when the first contact segment starts with a digit or "+"; otherwise
			// phone and cellphone both stay null.
			phone = ViewUtils.substringBefore(element.select("div[class=contact]").text().trim(), "*");
			// matches("") is true only for an empty string, so cellphone is set only when text
			// follows the separator and, once trimmed, passes startsWithDigit; otherwise it stays
			// null.
			if (!ViewUtils.substringAfter(element.select("div[class=contact]").text().trim(), "*").matches("") && ViewUtils.startsWithDigit(ViewUtils
					.substringAfter(element.select("div[class=contact]").text().trim(), "*").trim())) {
				cellphone = ViewUtils.substringBefore(ViewUtils.substringAfter(element.select("div[class=contact]").text().trim(), "*"), "*").trim();
			}
		}
		// The image URL is the single-quoted value inside the photo's style attribute
		String photoStyle = element.select("div[class=photo]").attr("style");
		// For "url('p.jpg')" this yields "p.jpg". With no quote, or only one, imageUrl stays null.
		int quoteStart = photoStyle.indexOf("'");
		int quoteEnd = photoStyle.lastIndexOf("'");
		imageUrl = quoteStart < quoteEnd ? photoStyle.substring(quoteStart + 1, quoteEnd) : null;
	}

	protected DirectoryEmployee(Parcel in) {
		imageUrl = in.readString();
		name = in.readString();
		city = in.readString();
		area = in.readString();
		email = in.readString();
		phone = in.readString();
		cellphone = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(imageUrl);
		dest.writeString(name);
		dest.writeString(city);
		dest.writeString(area);
		dest.writeString(email);
		dest.writeString(phone);
		dest.writeString(cellphone);
	}

	/**
	 * Android rebuilds parcelled instances through this static CREATOR, which calls the Parcel
	 * constructor.
	 */
	public static final Creator<DirectoryEmployee> CREATOR = new Creator<DirectoryEmployee>() {
		@Override
		public DirectoryEmployee createFromParcel(Parcel in) {
			return new DirectoryEmployee(in);
		}

		@Override
		public DirectoryEmployee[] newArray(int size) {
			return new DirectoryEmployee[size];
		}
	};

	@Override
	public String toString() {
		return "DirectoryEmployee{" +
				"area='" + area + '\'' +
				", imageUrl='" + imageUrl + '\'' +
				", name='" + name + '\'' +
				", city='" + city + '\'' +
				", email='" + email + '\'' +
				", phone='" + phone + '\'' +
				", cellphone='" + cellphone + '\'' +
				'}';
	}
}
