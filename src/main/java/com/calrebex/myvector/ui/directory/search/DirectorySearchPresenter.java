/*
 * Asks a PageLoader for one page of directory search results and turns the returned HTML into
 * DirectoryEmployee objects for the bound view. formatQuery prepares the query text. loadPage
 * sends it and, in the callback, parses the result with jsoup, builds one employee per matching
 * div, and hands the list to showContacts before hideProgress. Each callback acts only while a
 * view is attached.
 */
package com.calrebex.myvector.ui.directory.search;

import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.domain.forwarding.PageLoader;
import com.calrebex.myvector.directory.DirectoryEmployee;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class DirectorySearchPresenter
        extends ViewBoundPresenter<DirectorySearchView> {
    private PageLoader searchUseCase;
    /**
     * Reused for every page: it is cleared when each result arrives, and the same list instance is
     * passed to showContacts, where the activity copies it into the adapter.
     */
    List<DirectoryEmployee> contacts;

    public DirectorySearchPresenter(
            final DirectorySearchActivity context, final PageLoader searchUseCase) {
        super(context);
        this.searchUseCase = searchUseCase;
        this.contacts = new ArrayList<>();
    }

    // Collapses spaces, joins the words with '*' and wraps the query in wildcards
    public static String formatQuery(String query) {
        // For "  john   smith " the steps give "john smith", then "john*smith", then
        // "*john*smith*"; a blank query becomes "**".
        query = query.trim().replaceAll(" +", " ");
        query = query.replaceAll(" ", "*");
        query = "*" + query + "*";
        return query;
    }

    public void loadPage(final int page, final String query) {
        searchUseCase.loadPage(page, query, new ResultCallback() {
            @Override
            public void onResult(final Object result) {
                if (view != null) {
                    DirectorySearchView view = DirectorySearchPresenter.this.view;
                    DirectorySearchPresenter presenter = DirectorySearchPresenter.this;
                    String htmlSearchResult = result.toString();
                    presenter.contacts.clear();
                    Parser parser = Parser.htmlParser();
                    // setTrackErrors(0) keeps no record of parse errors.
                    Document doc = parser
                            .setTrackErrors(0).parseInput(htmlSearchResult, "");
                    Document.OutputSettings outputSettings = new Document.OutputSettings();
                    // With pretty printing off, output is not reindented or given extra
                    // whitespace.
                    outputSettings.prettyPrint(false);
                    org.jsoup.helper.Validate.notNull(outputSettings);
                    doc.outputSettings(outputSettings);
                    // Line breaks become '*' separators in the element text
                    for (Element lineBreak : doc.select("br")) {
                        lineBreak.after("*");
                    }
                    // Only divs whose class attribute is exactly "box-employee" match, so a div
                    // with further classes is skipped.
                    Elements cf = doc.select("div[class=box-employee]");

                    doc.outputSettings().charset("UTF-8");

                    for (Element el : cf) {
                        presenter.contacts.add(new DirectoryEmployee(el));
                    }
                    view.showContacts(presenter.contacts);
                    DirectorySearchPresenter.this.view.hideProgress();
                }
            }

            @Override
            public void onProgress(final int messageId) {
                // The message is shown and the loading dialog closed in the same step.
                if (view != null) {
                    DirectorySearchPresenter.this.view.showMessage(messageId);
                    view.hideProgress();
                }
            }
        });
    }
}
