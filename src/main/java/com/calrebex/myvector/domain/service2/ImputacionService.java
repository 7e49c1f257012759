/*
 * Saves an imputation from an expense request, a date sort, a project id and an imputation id. The
 * outcome reaches the ModelListener.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.DateSortRequest;
import com.calrebex.myvector.domain.query.ExpenseRequest;
import com.calrebex.myvector.domain.callback2.ModelListener;

public interface ImputacionService {

    void saveImputacion(ExpenseRequest request, DateSortRequest sort, String proyectoId, String imputacionId, ModelListener callback);

}
